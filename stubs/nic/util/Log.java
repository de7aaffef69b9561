// Stand-in for the game's engine library nic.*, written from the game's calls (see README.md).
package nic.util;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

public class Log {

	/**
	 * From now on System.out and System.err are also written to the file name + ".log" in the
	 * working directory, which is emptied first. The console still gets everything.
	 */
	public static void setOutputFile(String name) {
		try {
			OutputStream file = new FileOutputStream(name + ".log");
			System.setOut(tee(System.out, file));
			System.setErr(tee(System.err, file));
		} catch (FileNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	private static PrintStream tee(PrintStream console, OutputStream file) {
		return new PrintStream(new OutputStream() {
			public void write(int b) throws IOException {
				console.write(b);
				file.write(b);
			}

			public void write(byte[] b, int off, int len) throws IOException {
				console.write(b, off, len);
				file.write(b, off, len);
			}

			public void flush() throws IOException {
				console.flush();
				file.flush();
			}
		}, true);
	}
}
