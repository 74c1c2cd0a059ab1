/*
 * Checks that Mouse built with "n" moves the pointer 20 pixels per direction code, that the click
 * codes return true, and that "n" or an unknown code returns false and leaves the pointer where it
 * was.
 */
package br;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Robot;

import org.junit.Test;

public class MouseTest {

	@Test
	public void codigosMovemClicamOuNaoFazemNada() throws Exception {
		Mouse m = new Mouse("n");
		new Robot().mouseMove(100, 100);
		String[] codigos = {"e", "d", "c", "b"};
		// Each point follows from the one before it: "e" moves left 20 from (100,100), "d" moves
		// back, "c" moves up 20, and "b" moves back down.
		Point[] pontos = {new Point(80, 100), new Point(100, 100), new Point(100, 80), new Point(100, 100)};
		for(int i=0;i<codigos.length;i++){
			assertTrue(m.moveMouse(codigos[i]));
			assertEquals(pontos[i], MouseInfo.getPointerInfo().getLocation());
		}
		for(String clique : new String[]{"1", "2", "3", "4"}) assertTrue(m.moveMouse(clique));
		assertFalse(m.moveMouse("n"));
		assertFalse(m.moveMouse("x"));
		assertEquals(new Point(100, 100), MouseInfo.getPointerInfo().getLocation());
	}
}
