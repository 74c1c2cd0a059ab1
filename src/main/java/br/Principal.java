/*
 * Connects to serial port COM1 through TwoWaySerialComm and prints any failure.
 */
package br;

public class Principal {



	public static void main ( String[] args ) {
		
		try {
			(new TwoWaySerialComm()).connect("COM1");
		} catch ( Exception e ) {
			e.printStackTrace();
		}
	}


}
