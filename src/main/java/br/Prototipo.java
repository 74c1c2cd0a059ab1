/*
 * Runs a console calibration. The user trains three eye positions, OC, OVE and OVD, in turn,
 * typing c before each one. The averages are then computed and printed. After another c, the
 * serial link is reopened with eye setting n for the test run.
 */
package br;

public class Prototipo {

	public static void main(String[] args) throws Exception {
		interfaceSerial is = new interfaceSerial();

		treinaOlho("OC",is);
		treinaOlho("OVE",is);
		treinaOlho("OVD",is);		
		is.td.calculaMedias();
		is.td.mostraMedias();
		//Teste -------------
	    System.out.println("Para iniciar o teste pressione \"c\" ");
	    while (System.in.read() != 'c');
		is.setOlho("n");
		is.conecta();		
	}
	
	/**
	 * Waits for c on standard input and connects with the given eye label. It then spins until
	 * getTreinado returns true and disconnects before the next position.
	 */
	public static void treinaOlho(String olho, interfaceSerial is) throws Exception{
		System.out.println("-----------------------------------------------------------------------");			
		System.out.println("Posicione os olhos corretamente e digite \"c\" para treinar "+olho);
		while (System.in.read() != 'c'); 
		is.setOlho(olho);
		is.conecta();	
		System.out.println("treinando olho "+olho+"...");
		while (!is.getTreinado());
		System.out.println("Olho "+olho+" treinado!!!");
		System.out.println("-----------------------------------------------------------------------");		
		is.desconecta();
	}

}
