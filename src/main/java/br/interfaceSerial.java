package br;

import gnu.io.CommPortIdentifier;
import gnu.io.SerialPort;

import java.awt.List;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads COM1 on a thread of its own, one signed byte a sample. Each sample goes to the list and,
 * in real time, to the chart; after setOlho it trains that eye position or, with "n", moves the
 * pointer by the nearest one.
 */
public class interfaceSerial implements Runnable {

	/**
	 * Samples a training round takes; TrataDirecao divides the sums by the same number.
	 */
	static final int amostrasTreino = 1000;

	TrataDirecao td = new TrataDirecao(amostrasTreino);
	private List listDados = null;
	private Grafico g = null;
	private boolean graficoTempoReal = false;
	private String olho = null;
	private int amostras = 0;
	private volatile boolean treinado = false;
	private volatile boolean lendo = false;
	private SerialPort serialPort = null;
	private Thread leitura = null;

	public interfaceSerial(){
	}

	public interfaceSerial(List listDados){
		this.listDados = listDados;
	}

	public void setOlho(String olho){
		this.olho = olho;
		amostras = 0;
		treinado = false;
	}

	public boolean getTreinado(){
		return treinado;
	}

	public void setG(Grafico g){
		this.g = g;
	}

	public void setGraficoTempoReal(boolean graficoTempoReal){
		this.graficoTempoReal = graficoTempoReal;
	}

	/**
	 * Opens COM1 as TwoWaySerialComm does and starts reading; a failure is only printed.
	 */
	public void conecta(){
		try {
			CommPortIdentifier portIdentifier = CommPortIdentifier.getPortIdentifier("COM1");
			serialPort = (SerialPort) portIdentifier.open(this.getClass().getName(), 2000);
			serialPort.setSerialPortParams(9600,SerialPort.DATABITS_8,SerialPort.STOPBITS_1,SerialPort.PARITY_NONE);
			// Reads return now and then, so the thread sees desconecta.
			serialPort.enableReceiveTimeout(100);
			lendo = true;
			leitura = new Thread(this);
			leitura.start();
		} catch ( Exception e ) {
			e.printStackTrace();
		}
	}

	/**
	 * Stops the reading and closes the port, so conecta can open it again.
	 */
	public void desconecta(){
		lendo = false;
		try {
			if(leitura != null) leitura.join();
		} catch ( InterruptedException e ) {
			e.printStackTrace();
		}
		if(serialPort != null) serialPort.close();
		serialPort = null;
		leitura = null;
	}

	public void run(){
		byte[] buffer = new byte[1024];
		int len = -1;
		try {
			InputStream in = serialPort.getInputStream();
			while ( lendo && ( len = in.read(buffer)) > -1 ) {
				for(int i=0;i<len && lendo;i++){
					trataAmostra(buffer[i]);
				}
			}
		} catch ( IOException e ) {
			e.printStackTrace();
		}
	}

	private void trataAmostra(float valor){
		if(listDados != null) listDados.add(String.valueOf(valor));
		if(graficoTempoReal) g.atualizaGrafico(valor);
		if("n".equals(olho)){
			String direcao = td.getDirecao(valor);
			try {
				td.moveMouse(direcao.equals("OVE") ? "e" : direcao.equals("OVD") ? "d" : "n");
			} catch ( Exception e ) {
				e.printStackTrace();
			}
		} else if(olho != null && !treinado){
			if(olho.equals("OC")) td.setOlhoCentro(valor);
			if(olho.equals("OVE")) td.setOlhoViradoEsquerda(valor);
			if(olho.equals("OVD")) td.setOlhoViradoDireita(valor);
			treinado = ++amostras == amostrasTreino;
		}
	}

}
