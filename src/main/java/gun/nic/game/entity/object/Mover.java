/*
 * Moves an integer position toward a target by speed times delta per call, clamping each axis so
 * it stops on the target, and returns true once both axes have arrived.
 */
package gun.nic.game.entity.object;

public abstract class Mover {
	public int x;
	public int y;
		
	public boolean moveTo(long delta, float xs, float ys, float speed){
		if(x==xs && y==ys)
			return true;
		// Adding 90 degrees and then taking sin for x and negative cos for y yields the cosine and
		// sine of the heading, so the step points straight at the target.
		float angle = (float)(90+ Math.toDegrees(Math.atan2(ys-y, xs-x)));
		float radians = (float) Math.toRadians(angle);
		float vx = (float) (Math.sin(radians)*speed*delta);
		float vy = (float) (-Math.cos(radians)*speed*delta);
		
		boolean arriveX = false;
		boolean arriveY = false;
		
		if(vx!=0){
			if(vx>0){
				if(x+vx>=xs){
					vx = xs-x;
					arriveX = true;
				}
			}
			else{
				if(x+vx<=xs){
					vx = xs-x;
					arriveX = true;
				}
			}
		}
		else{
			if(x==xs)
				arriveX = true;
		}

		if(vy!=0){
			if(vy>0){
				if(y+vy>=ys){
					vy = ys-y;
					arriveY = true;
				}
			}
			else{
				if(y+vy<=ys){
					vy = ys-y;
					arriveY = true;
				}
			}
		}
		else{
			if(y==ys)
				arriveY = true;
		}
		
		move(vx, vy);
		return arriveX && arriveY;
	}
	
	public void move(float dx, float dy){
		if(dx!=0||dy!=0){
			x+=dx;
			y+=dy;
		}
	}
}
