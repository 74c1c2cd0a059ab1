/*
 * Builds a fixed-size AWT window that reads values over a serial link into a list, charts them,
 * and saves or loads them as text files. The char statusComunicacao is 'p' when stopped and 'l'
 * while reading. It gates the start, chart, real-time and close buttons: reading starts only from
 * 'p', and charting stored data needs 'p' and a non-empty list. The serial object is created on
 * first use and then reused. Each chart request disposes the previous Grafico window before
 * opening a new one. Save writes one list item per line and load reads one line per item, so a
 * saved file loads back as the same list.
 */
package br;

import java.awt.Frame;
import java.awt.List;
import java.awt.Rectangle;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintStream;

import javax.swing.JButton;
import javax.swing.JOptionPane;

public class Tela extends Frame {

	/**
	 * 'p' means stopped and 'l' means reading; only iniciarComunicacao and pararComunicacao change
	 * it.
	 */
	private char statusComunicacao = 'p';
	/**
	 * Created on the first start or real-time click, with listDados passed in, then kept for every
	 * later session.
	 */
	interfaceSerial is = null;
	/**
	 * The open chart window, if any; each chart request replaces it, and closing the window
	 * disposes it.
	 */
	Grafico g = null;
	private static final long serialVersionUID = 1L;
	private JButton jButtonIniciarLeitura = null;
	private List listDados = null;
	private JButton jButtonGerarGrafico = null;
	private JButton jButtonFechar = null;
	private JButton jButtonSalvarDados = null;
	private JButton jButtonCarregarDados = null;
	private JButton jButtonGraficoTempoReal = null;

	public Tela() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		// With a null layout, each component is placed only by the absolute bounds set in its
		// getter.
		this.setLayout(null);
		this.setSize(444, 272);
		this.setResizable(false);
		this.setName("tela");
		this.setTitle("Interface de análise de dados");
		this.add(getJButtonIniciarPararLeitura(), null);
		this.add(getListDados(), null);
		this.add(getJButtonGerarGrafico(), null);
		this.add(getJButtonFechar(), null);
		this.add(getJButtonSalvarDados(), null);
		this.add(getJButtonCarregarDados(), null);
		this.add(getJButtonGraficoTempoReal(), null);
	}

	/**
	 * This method initializes jButtonIniciarPararLeitura	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButtonIniciarPararLeitura() {
		if (jButtonIniciarLeitura == null) {
			jButtonIniciarLeitura = new JButton();
			jButtonIniciarLeitura.setText("Iniciar Leitura");
			jButtonIniciarLeitura.setBounds(new Rectangle(75, 45, 136, 31));
			// Hidden from the start; in this window only the close and real-time chart buttons are
			// visible.
			jButtonIniciarLeitura.setVisible(false);
			jButtonIniciarLeitura.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					System.out.println(jButtonIniciarLeitura.getText());
					// Toggles: from 'p' it starts a plain read, and from 'l' it stops.
					if(statusComunicacao == 'p'){
						if(is == null){
							is = new interfaceSerial(listDados);
						}
						// Clears the flag that the real-time button sets to true on this same
						// reused object.
						is.setGraficoTempoReal(false);
						iniciarComunicacao();					
					}else{
						pararComunicacao();
					}
				}
			});
		}
		return jButtonIniciarLeitura;
	}
	
	/**
	 * Sets the state and label before connecting, and clears the list so a new session holds no
	 * earlier values.
	 */
	private void iniciarComunicacao(){
		statusComunicacao = 'l';
		jButtonIniciarLeitura.setText("Parar Leitura");
		listDados.removeAll();
		is.conecta();		
	}
	
	private void pararComunicacao(){
		statusComunicacao = 'p';
		jButtonIniciarLeitura.setText("Iniciar Leitura");
        is.desconecta();		
	}

	/**
	 * This method initializes listDados	
	 * 	
	 * @return java.awt.List	
	 */
	private List getListDados() {
		if (listDados == null) {
			listDados = new List();
			listDados.setBounds(new Rectangle(270, 75, 136, 166));
			listDados.setEnabled(true);
			// Starts hidden, but it still stores the values that are read, loaded and saved.
			listDados.setVisible(false);
		}
		return listDados;
	}

	/**
	 * This method initializes jButtonGerarGrafico	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButtonGerarGrafico() {
		if (jButtonGerarGrafico == null) {
			jButtonGerarGrafico = new JButton();
			jButtonGerarGrafico.setBounds(new Rectangle(75, 90, 136, 31));
			jButtonGerarGrafico.setText("Gerar Gráfico");
			jButtonGerarGrafico.setVisible(false);
			jButtonGerarGrafico.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					System.out.println(jButtonGerarGrafico.getText());
					// Runs only when stopped with at least one item, so the last index used below
					// is never -1; each item must parse as a float, or Float.parseFloat throws.
					if(statusComunicacao == 'p' && listDados.getItemCount()>0){
						if(g!=null){
							g.dispose();
						}
						g = null;
						
						g = new Grafico();
						float y=0;
						// Items 0 to count-2 are added here; the last one goes to atualizaGrafico.
						for(int i=0;i<(listDados.getItemCount()-1);i++){
							y = Float.parseFloat(listDados.getItem(i));
							g.adicionaXYseries(y);
						}
						// With items 1.5, 2.0 and 3.0, the loop plotted 1.5 at x 0 and 2.0 at x 1,
						// and this value goes in at x 2; if 500 or more items come before it,
						// atualizaGrafico starts a new series and plots only this value.
						y = Float.parseFloat(listDados.getItem(listDados.getItemCount()-1));

						// Appends the last value and rebuilds the chart so its title shows
						// the count.
						g.atualizaGrafico(y);					
						
					}
				}
			});
		}
		return jButtonGerarGrafico;
	}	

	/**
	 * This method initializes jButtonFechar	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButtonFechar() {
		if (jButtonFechar == null) {
			jButtonFechar = new JButton();
			jButtonFechar.setBounds(new Rectangle(360, 30, 76, 16));
			jButtonFechar.setText("Fechar");
			jButtonFechar.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					System.out.println(jButtonFechar.getText());
					// Stops an active read before the chart and the window are disposed.
					if(statusComunicacao == 'l'){
						pararComunicacao();	
					}
					if(g != null){
							g.dispose();
							g = null;
					}
					dispose();
				}
			});
		}
		return jButtonFechar;
	}	 
	
	public void salvarDados(){
		System.out.println("Salvar");
		String nome = null;		
		// Cancel returns null and an empty name is ignored; neither one touches the disk.
		nome = JOptionPane.showInputDialog("Digite o nome do arquivo:", "");		
		if(nome!=null && !nome.equals("")){
			try{
				// FileOutputStream replaces an existing file of that name; any error is printed
				// and nothing else happens.
				FileOutputStream out = new FileOutputStream(nome);
				PrintStream impressora = new PrintStream(out);			
				for(int i=0;i<listDados.getItemCount();i++){
					String valor = listDados.getItem(i);
					// Each char is written as one byte through write(int), which keeps its low 8
					// bits, so numeric text such as -3.25 is stored as typed.
					for(int j=0;j<valor.length();j++){						
						impressora.write(valor.charAt(j));						
					}	
					impressora.println();
				}				
				impressora.close();				
			}
			catch(Exception e1){
				e1.printStackTrace();
			}
		}
	}

	
	/**
	 * This method initializes jButtonSalvarDados	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButtonSalvarDados() {
		if (jButtonSalvarDados == null) {
			jButtonSalvarDados = new JButton();
			jButtonSalvarDados.setBounds(new Rectangle(75, 135, 136, 31));
			jButtonSalvarDados.setText("SalvarDados");
			jButtonSalvarDados.setVisible(false);
			jButtonSalvarDados.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					System.out.println(jButtonSalvarDados.getText());
					salvarDados();				
				}
			});
		}
		return jButtonSalvarDados;
	}	
	
	/**
	 * This method initializes jButtonCarregarDados	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButtonCarregarDados() {
		if (jButtonCarregarDados == null) {
			jButtonCarregarDados = new JButton();
			jButtonCarregarDados.setBounds(new Rectangle(75, 180, 136, 31));
			jButtonCarregarDados.setText("Carregar Dados");
			jButtonCarregarDados.setVisible(false);
			jButtonCarregarDados.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					System.out.println(jButtonCarregarDados.getText());
					carregarDados();					
				}
			});
		}
		return jButtonCarregarDados;
	}	
	
	public void carregarDados(){
		System.out.println("abrir");
		FileReader fr = null;
		BufferedReader leitor = null;
		String nome = null;		
		String valor = null;		
		nome = JOptionPane.showInputDialog("Digite o nome do arquivo:", "");
		
		if(nome!=null && !nome.equals("")){
			try{
				fr = new FileReader(nome);
				leitor = new BufferedReader(fr);
				// Cleared only after the file has opened, so a missing file leaves the current
				// data in place.
				listDados.removeAll();
				// Every line, blank ones included, becomes one list item, matching the
				// one-value-per-line format of salvarDados.
				while((valor = leitor.readLine()) != null){							
					listDados.add(valor);		
					System.out.println(valor);
				}			
				leitor.close();	
			}
			catch(Exception e1){
				// Any exception here shows the same not-found message, and lines already read stay
				// in the list.
				JOptionPane.showMessageDialog(null, "Arquivo não encontrado!");
			}
		}
	}

	
	
	private JButton getJButtonGraficoTempoReal() {
		if (jButtonGraficoTempoReal == null) {
			jButtonGraficoTempoReal = new JButton();
			jButtonGraficoTempoReal.setBounds(new Rectangle(133, 127, 166, 31));
			jButtonGraficoTempoReal.setText("Gráfico em Tempo Real");
			jButtonGraficoTempoReal.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					System.out.println(jButtonGraficoTempoReal.getText());
					// Only from 'p': replaces any open chart, hands the new Grafico to the serial
					// object and turns on real-time mode before the read starts; clicks while
					// reading are ignored.
					if(statusComunicacao == 'p'){
						if(g!=null){
							g.dispose();
						}
						g = null;
						
						g = new Grafico();
						if(is == null){
							is = new interfaceSerial(listDados);
						}
						is.setG(g);
						is.setGraficoTempoReal(true);
						iniciarComunicacao();
					}		
				}
			});
		}
		return jButtonGraficoTempoReal;
	}	
	
	
}
