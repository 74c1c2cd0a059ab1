/*
 * Turns one-letter command strings into mouse actions through java.awt.Robot. It moves the pointer
 * 20 pixels up, down, left or right from where it is now, or presses or releases the left or right
 * button. The constructor runs one command at once, and moveMouse returns whether the command was
 * recognised.
 */
package br;

import java.awt.AWTException;
import java.awt.MouseInfo;
import java.awt.Robot;
import java.awt.event.InputEvent;

public class Mouse {

	/**
	 * An AWTException from creating the Robot is printed and not rethrown, so construction always
	 * completes.
	 */
	public Mouse(String direcao){
		
		try {
			moveMouse(direcao);
		} catch (AWTException e) {
			
			e.printStackTrace();
		}
		
	}
	
	public boolean moveMouse(String direcao) throws AWTException{

	    	int distancia = 20;
	    	String esquerda = "e", direita = "d", cima = "c", baixo = "b";
	    	String cliqueesquerdo = "1", cliquedireito = "3",cliqueesquerdosolta = "2", cliquedireitosolta = "4";
	    	
	    	Robot robo = new Robot();
	    	
	    	// The command n returns false before the pointer is read; TrataDirecao passes it to
	    	// build an instance that takes no action.
	    	if(direcao.equals("n")) return false;
			
	    	// Screen y grows downward, so c subtracts from y and b adds to it; from (100, 100), d
	    	// moves the pointer to (120, 100).
	    	int x = MouseInfo.getPointerInfo().getLocation().x;
			int y = MouseInfo.getPointerInfo().getLocation().y;
	    	
	    	if ( direcao.equals(direita) ) {
	    		robo.mouseMove(x + distancia,y);
	    		return true;
	    	} else if ( direcao.equals(esquerda) ) {
	    		robo.mouseMove(x - distancia,y);
	    		return true;
	    	} else if ( direcao.equals(baixo ) ) {
	    		robo.mouseMove(x,y + distancia);
	    		return true;
	    	} else if ( direcao.equals(cima) ) {
	    		robo.mouseMove(x,y - distancia);
	    		return true;
	    	} else if ( direcao.equals(cliqueesquerdo) ) {
	    		robo.mousePress(InputEvent.BUTTON1_MASK);
	    		return true;	    		
	    	} else if ( direcao.equals(cliquedireito) ) {
	    		robo.mousePress(InputEvent.BUTTON3_MASK);
	    		return true;
	    	} else if ( direcao.equals(cliqueesquerdosolta) ) {
	    		robo.mouseRelease(InputEvent.BUTTON1_MASK);
	    		return true;
	    	} else if ( direcao.equals(cliquedireitosolta) ) {
	    		robo.mouseRelease(InputEvent.BUTTON3_MASK);
	    		return true;
	    	} 
	    	// Any other string, including an empty one, does nothing and returns false.
	    	return false;
	    }
	
}
