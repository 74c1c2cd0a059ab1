/*
 * Starts the program by creating the Tela window and showing it.
 */
package br;

public class Analise {
	
	public static void main(String[] args) {
		Tela t = new Tela();
		t.setVisible(true);
	}

}
