/*
 * Runs TwoWaySerialComm on COM1 with "ola" as the keyboard input and checks both directions. The
 * first 100 chart points must hold the board's -28, and the board's output file must end up
 * holding exactly the typed line.
 */
package br;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class TwoWaySerialCommTest {

	@Test
	public void graficoRecebeOSinalEAPlacaRecebeOQueEDigitado() throws Exception {
		Placa placa = new Placa("-28.0");
		System.setIn(new ByteArrayInputStream("ola\n".getBytes()));
		new TwoWaySerialComm().connect("COM1");
		Placa.espera(() -> AutoVetores.xyseries.getItemCount() >= 100);
		for(int i=0;i<100;i++) assertEquals(-28, AutoVetores.xyseries.getY(i).intValue());
		Placa.espera(() -> { try { return placa.recebido().equals("ola\n"); } catch (Exception e) { return false; } });
	}
}
