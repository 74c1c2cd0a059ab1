/*
 * Classifies a signal value as eye centre (OC), turned left (OVE) or turned right (OVD). During
 * training, the three setters add absolute sample values into running sums. calculaMedias divides
 * each sum by amostrasMedia to turn it into an average. getDirecao then picks the label whose
 * average is nearest the absolute input.
 */
package br;

public class TrataDirecao {

	private float olhoCentro = 0;
	private float olhoViradoEsquerda = 0;
	private float olhoViradoDireita = 0;
	private int amostrasMedia = 0;
	Mouse m;
	
	public TrataDirecao(int amostrasMedia){
		m = new Mouse("n");
		this.amostrasMedia = amostrasMedia;
	}
	
	public void setOlhoCentro(float valor){
		// The sign is dropped, so -2 and 2 count the same; the other setters and getDirecao do the
		// same.
		if(valor < 0) valor = -valor;
		olhoCentro += valor;
	}
	
	public void setOlhoViradoEsquerda(float valor){
		if(valor < 0) valor = -valor;
		olhoViradoEsquerda += valor;
	}
	
	public void setOlhoViradoDireita(float valor){
		if(valor < 0) valor = -valor;
		olhoViradoDireita += valor;		
	}
	
	/**
	 * Meant to run once, after all samples are added, since each call divides the stored values
	 * again.
	 */
	public void calculaMedias(){
		//Sistema de média aritmética simples	
		olhoCentro /= amostrasMedia;
		olhoViradoEsquerda /= amostrasMedia;
		olhoViradoDireita /= amostrasMedia;		
	}
	
	public void mostraMedias(){
		System.out.println("\nOC = "+olhoCentro);
		System.out.println("OVE = "+olhoViradoEsquerda);
		System.out.println("OVD = "+olhoViradoDireita);		
	}
		
	public String getDirecao(float valor){
		
		String direcao = "OC";
		
		if(valor < 0) valor = -valor;
		
		float oC = olhoCentro - valor;
		if(oC < 0) oC = -oC;
		
		float oVE = olhoViradoEsquerda - valor;
		if(oVE < 0) oVE = -oVE;
		
		float oVD = olhoViradoDireita - valor;
		if(oVD < 0) oVD = -oVD;		
		
		// With averages OC 1, OVE 5, OVD 9 and input -4, the distances are 3, 1 and 5, so OVE
		// wins; a tie with OC gives OC, and a tie between OVE and OVD gives OVD.
		if(oVE < oC && oVE < oVD){
			
			direcao = "OVE";
			
		} else {
			
			if(oVD < oC){
				direcao = "OVD";
			}
			else{
				direcao = "OC";
			}
		
		}
		
		System.out.println(direcao+" - "+valor+" - "+oC+" - "+oVE+" - "+oVD);
		return direcao;
	}
	
	public void moveMouse(String direcao) throws Exception{
		m.moveMouse(direcao);
	}
	
}
