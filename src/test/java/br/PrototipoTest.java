/*
 * Runs Prototipo.main from end to end. Keystrokes go into System.in through a pipe, its prompts
 * are captured from System.out, and the board script's signal is switched before each "c" to train
 * the center, left and right eye positions. The test then checks that the pointer moves left,
 * moves right, or stays put.
 */
package br;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.MouseInfo;
import java.awt.Robot;
import java.io.ByteArrayOutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class PrototipoTest {

	ByteArrayOutputStream console = new ByteArrayOutputStream();
	PipedOutputStream teclado = new PipedOutputStream();

	/** At the prompt that ends with texto, sets the board's signal, then types "c". */
	void digitaC(String texto, Placa placa, String valor) throws Exception {
		Placa.espera(() -> console.toString().contains(texto));
		placa.envia(valor);
		// Gives the reader time to receive the new value before "c" is typed, so that the training
		// round collects that value and not the old one.
		Thread.sleep(200);
		teclado.write('c');
		teclado.flush();
	}

	static int x() {
		return MouseInfo.getPointerInfo().getLocation().x;
	}

	@Test
	public void treinaOsTresOlhosEMoveOPonteiro() throws Exception {
		Placa placa = new Placa("10");
		System.setIn(new PipedInputStream(teclado));
		PrintStream original = System.out;
		System.setOut(new PrintStream(console, true));
		// main blocks while reading the piped keyboard, so it runs on its own thread.
		new Thread(() -> { try { Prototipo.main(null); } catch (Exception e) { e.printStackTrace(); } }).start();
		digitaC("treinar OC", placa, "10");
		digitaC("treinar OVE", placa, "-30");
		digitaC("treinar OVD", placa, "50");
		Robot robo = new Robot();
		robo.mouseMove(300, 200);
		digitaC("pressione", placa, "-28");
		System.setOut(original);
		assertTrue(console.toString().contains("OC = 10.0"));
		// The left training signal of -30 is expected to print as 30.0.
		assertTrue(console.toString().contains("OVE = 30.0"));
		assertTrue(console.toString().contains("OVD = 50.0"));
		Placa.espera(() -> x() < 300);
		placa.envia("48");
		Placa.espera(() -> x() > 300);
		placa.envia("12");
		// Once the signal is the center value 12, the pointer is put back at x 300 and must stay
		// there.
		Thread.sleep(1000);
		robo.mouseMove(300, 200);
		Thread.sleep(500);
		assertEquals(300, x());
	}
}
