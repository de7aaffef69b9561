/*
 * Holds the game's fixed French display texts as public constants, used by the menus, profile
 * dialogs, shop, end-of-day screens and hints. Most are plain labels. A few are fragments with
 * leading or trailing spaces that get joined with names or numbers at run time. The arrays group
 * texts that are picked by index.
 */
package gun.nic.game;

public class Texts {

    public static final String LOADING = "CHARGEMENT...";
    public static final String XING_LINK = "www.gamestudio.example";
    public static final String PLAY = "JOUER";
    public static final String OPTIONS = "OPTIONS";
    public static final String HOW_TO_PLAY = "COMMENT JOUER";
    public static final String HIGH_SCORES = "LES MEILLEURS SCORES";
    public static final String CREDITS = "CREDITS";
    public static final String QUIT = "ARRETER";
    public static final String CHANGE_PLAYER = "Changer de profil";
    public static final String BACK = "RETOUR";
    public static final String PREV = "PRECEDENT";
    public static final String NEXT = "PROCHAINE";
    public static final String DELETE = "SUPPRIMER";
    public static final String YES = "OUI";
    public static final String NO = "NON";
    public static final String CONTINUE = "CONTINUER";
    public static final String SAVE_CONTINUE = "Enregistrer et continuer";
    public static final String RESUME_GAME = "REPRENDRE LE JEU";
    public static final String MENU = "MENU";
    public static final String GALLERIA = "GALERIE";
    public static final String UPGRADE = "Mises a jour";
    public static final String BUY = "ACHETER";
    public static final String HINTS = "CONSEILS";
    public static final String TOPINGS = "Garnitures :";
    public static final String BUY_RECIPE = "Acheter recette";
    public static final String COFFEE_MAKER = "Cafetiere";
    public static final String SALAD_BAR = "Bar a salade";
    /**
     * Begins with a space and breaks the line after its first word, so it reads as the tail of a
     * longer text; MAX_EFFICIENCY has the same shape.
     */
    public static final String MAX_CAPACITY = " a\ncapacite maximale";
    public static final String MAX_EFFICIENCY = " a\nun maximum d'efficacite";
    public static final String CAPACITY = "CapacitE ";
    public static final String EFFICIENCY = "EfficacitE ";
    public static final String UPGRADE_COFFEE_MAKER = "Mise a jour Cafetiere";
    public static final String UPGRADE_SALAD_BAR = "Mise a jour bar a salades";
    public static final String INSUFICIENT_COIN = "Pieces de monnaie insuffisante! !";
    public static final String RECIPE_BOUGHT = "Vous avez deja cette recette..";
    /**
     * Also a tail fragment with a leading space, to follow another text.
     */
    public static final String RECIPE_AVALABLE = " maintenant disponible.";
    public static final String BUY_LIFE = "Acheter une vie supplEmentaire";
    public static final String LIFE_EFFECT = "Ajouter une autre vie avant la fin du jeu";
    public static final String BUY_TREAT = "Acheter une surprise supplEmentaire";
    /**
     * Three entries, for candy, cookie and pie, each split over two lines by a line break.
     */
    public static final String[] TREAT_EFFECT = {
        "Ajouter un autre bonbon pour restaurer\nles points de vie de 2 clients",
        "Ajouter un autre cookie pour restaurer\nles points de vie  de 4 clients",
        "Ajouter une autre tarte pour restaurer\ncompletement les points de vie du client"
    };
    public static final String PROFIT = "Aujourd'hui";
    public static final String COST = "Co\u00fbts ";
    public static final String COIN = "Pieces de monnaie ";
    public static final String DAY_COMPLETE = "Journee complete";
    /**
     * Indexed 0 to 2 from bronze to gold; GOALS keeps the same order for the reached-goal
     * messages.
     */
    public static final String[] GOAL_TYPE = {"OBJECTIF DE BRONZE", "OBJECTIF D'ARGENT", "OBJECTIF D'OR"};
    /**
     * Nine texts; those ending in a colon and a space are labels that take a number right after
     * them.
     */
    public static final String[] WIN_TEXTS = {"FELICITATIONS !!!", "Vous avez atteint le ", "Pizzas servies : ", "Boissons servies : ", "Salades servies : ", "Pieces gagnEes : ", "Nombre total des pieces : ", "Benefices d'aujourd'hui : ", "Benefices : "};
    public static final String[] GOALS = {"OBJECTIF DE BRONZE ATTEINT !", "OBJECTIF D'ARGENT ATTEINT !", "OBJECTIF D'OR ATTEINT !"};
    public static final String COMBO = "COMBO";
    public static final String CHAIN = "CHA\u00ceNE";
    public static final String DOLLAR_SIGN = "$";
    public static final String GOAL = "BUT";
    public static final String DAY = "JOUR";
    public static final String COMING = "ENTREE";
    public static final String SOON = "BIENT\u00d4T";
    public static final String OPEN = "OUVERT";
    public static final String CLOSED = "FERME";
    /**
     * Joined with the profile name for the main menu greeting, as BoxChangePlayer does after
     * selecting or deleting a profile.
     */
    public static final String WELCOME = "Bienvenue, ";
    /**
     * Name the current profile falls back to when BoxChangePlayer deletes it.
     */
    public static final String NEW_PLAYER = "Nouveau joueur";
    /**
     * PAGE and OF carry spaces on their joining sides so numbers can sit between and after them.
     */
    public static final String PAGE = "LA PAGE ";
    public static final String OF = " DE ";
    public static final String SOUND_VOLUME = "VOLUME SONORE";
    public static final String MUSIC_VOLUME = "VOLUME MUSIQUE";
    public static final String FULL_SCREEN = "PLEIN ECRAN";
    public static final String TURN_OFF_HINTS = "DESACTIVER\nCONSEILS";
    public static final String SELECT_PROFILE = "SElectionner un profil";
    public static final String PROFILES = "PROFILS";
    /**
     * BoxChangePlayer compares slot button texts against this constant to find the slot that
     * creates a new profile, so this exact value is what marks that slot.
     */
    public static final String CLICK_CREATE_NEW_PROFILE = "cliquez pour crEer un nouveau profil";
    public static final String DELETE_PROFILE = "Supprimer le profil";
    public static final String DUPLICATE_PROFILE = "Cloner votre profil";
    /**
     * BoxChangePlayer appends the profile name and a question mark to this text.
     */
    public static final String DELETE_MESSAGE = "Etes-vous s\u00fbr\nde vouloir supprimer\n";
    public static final String NO_PROFILE_SELECTED_MESSAGE = "Selectionnez l'un des\n profils disponibles\nou bien crEez-en un nouveau.";
    public static final String SAME_NAME_CREATION_MESSAGE = "Un profil de ce\nnom existe dEja.\nUtilisez un nom\nde profil diffErent.";
    /**
     * Both loss messages are single strings joined at compile time; the line breaks inside them
     * set the on-screen lines.
     */
    public static final String LOOSE_STIL_HAVE_LIFE = "Pas de chance pour aujourd'hui, mais n'abandonnez pas..\n" +
            "Vous avez encore une chance de vous rattraper\npour demain.\nVoulez-vous redEmarrer ce jour ";
    public static final String LOOSE_NO_MORE_LIFE = "Plus dur que vous ne le pensiez .. hein?\n" +
            "Malheureusement, cette fois vous devrez\ntout recommencer a partir de zEro\n" +
            "Voulez-vous redEmarrer au jour 1?";
}
