/*
 * Opens a named serial port at 9600 baud, 8 data bits, 1 stop bit and no parity, then runs two
 * threads on it. One reads incoming bytes and plots each one as a point in an AutoVetores chart
 * window. The other copies each byte typed on standard input to the port. connect returns once
 * both threads are started, and each thread runs until its stream ends or fails.
 */
package br;

import gnu.io.CommPort;
import gnu.io.CommPortIdentifier;
import gnu.io.SerialPort;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TwoWaySerialComm {



	void connect ( String portName ) throws Exception {
		CommPortIdentifier portIdentifier = CommPortIdentifier.getPortIdentifier(portName);

		if ( portIdentifier.isCurrentlyOwned() ) {
			System.out.println("Erro: Porta esta em uso!");
		} else {
			// Waits up to 2000 ms for the port and registers the class name as its owner.
			CommPort commPort = portIdentifier.open(this.getClass().getName(), 2000);

			if ( commPort instanceof SerialPort ) {
				SerialPort serialPort = (SerialPort) commPort;
				serialPort.setSerialPortParams(9600,SerialPort.DATABITS_8,SerialPort.STOPBITS_1,SerialPort.PARITY_NONE);

				InputStream in = serialPort.getInputStream();
				OutputStream out = serialPort.getOutputStream();

				(new Thread(new SerialReader(in))).start();
				(new Thread(new SerialWriter(out))).start();

			} else {
				System.out.println("Erro: Somente portas seriais são suportadas por este exemplo!");
			}
		}
	}

	public static class SerialReader implements Runnable {
		
		InputStream in;
		AutoVetores tela;
		String dir; 
		/**
		 * Resets the shared static series before mostrarTela builds the chart, because
		 * createDataset adds whatever series is current.
		 */
		public SerialReader ( InputStream in ) {
			this.in = in;

			tela = new AutoVetores ("Dados analógicos");
			tela.addValueXYseries(0, true);
			tela.mostrarTela ();
		
		}
		
		public void run () {
			
			byte[] buffer = new byte[1024];
			int len = -1;
			int id = 0;
			
			try {
				while ( ( len = this.in.read(buffer)) > -1 ) {
					for ( int i = 0; i < len; i++ ) {
						// Each byte is plotted as a signed value from -128 to 127 at the next x;
						// id counts reads, not bytes.
						tela.addValueXYseries(buffer[i], false);
					}
					id++;
					System.out.print(id);
				}
			} catch ( IOException e ) {
				e.printStackTrace();
			} 
		}
	}

	public static class SerialWriter implements Runnable {
		OutputStream out;
		
		public SerialWriter ( OutputStream out ) {
			this.out = out;
		}
		
		public void run () {
			try {                
				int c = 0;
				// Forwards raw bytes as they are read; System.in.read returns -1 at end of input,
				// which ends this thread.
				while ( ( c = System.in.read()) > -1 ) {
					this.out.write(c);
				}                
			} catch ( IOException e ) {
				e.printStackTrace();
			}            
		}
	}
	
}
