/*
 * Checks that getDirecao picks the trained mean nearest to the sample. With one sample per round,
 * each mean equals the value that was set.
 */
package br;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TrataDirecaoTest {

	@Test
	public void escolheAMediaMaisProximaDoValorAbsoluto() {
		TrataDirecao td = new TrataDirecao(1);
		td.setOlhoCentro(10);
		td.setOlhoViradoEsquerda(-30);
		td.setOlhoViradoDireita(50);
		td.calculaMedias();
		assertEquals("OVE", td.getDirecao(-28));
		assertEquals("OVD", td.getDirecao(48));
		assertEquals("OC", td.getDirecao(12));
		// empates: OC vence OVE, OVD vence OVE
		assertEquals("OC", td.getDirecao(20));
		assertEquals("OVD", td.getDirecao(40));
	}

}
