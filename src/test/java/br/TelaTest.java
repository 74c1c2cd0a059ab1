/*
 * Drives the Tela window through its buttons against the board script, which this class starts
 * once with -28.0 as the signal. The tests cover the real-time chart and the list it fills,
 * stopping and restarting the reading, closing the window, and loading, plotting and saving sample
 * files. Buttons that open dialogs are clicked on the event thread while the test thread answers
 * each JOptionPane.
 */
package br;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.List;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import gnu.io.CommPortIdentifier;

public class TelaTest {

	Tela tela;
	List lista;

	@BeforeClass
	public static void ligaPlaca() throws Exception {
		// The process is not kept in a field, because its shutdown hook ends it when the JVM
		// exits, so one process serves every test.
		new Placa("-28.0");
	}

	@Before
	public void abre() {
		tela = new Tela();
		tela.setVisible(true);
		for(Component c : tela.getComponents()) if(c instanceof List) lista = (List) c;
	}

	@After
	public void fecha() {
		if(tela.g != null) tela.g.dispose();
		tela.dispose();
	}

	void clica(String texto) {
		// doClick runs the button's handler on the calling thread and returns only when the
		// handler ends.
		for(Component c : tela.getComponents())
			if(c instanceof JButton && ((JButton) c).getText().equals(texto)) ((JButton) c).doClick();
	}

	/**
	 * Clicks the button on the event thread, as a user does, answers each dialog it opens in turn
	 * and returns the last one's message.
	 */
	String clicaEResponde(String texto, String... respostas) throws Exception {
		// The click is queued on the event thread so the test thread stays free while a modal
		// dialog blocks that click.
		SwingUtilities.invokeLater(() -> clica(texto));
		JOptionPane[] op = new JOptionPane[1];
		for(String resposta : respostas){
			// This is cleared on each round so the poll waits for the next dialog instead of
			// finding the one just answered.
			op[0] = null;
			Placa.espera(() -> {
				for(Window w : Window.getWindows())
					if(w instanceof JDialog && w.isShowing()) op[0] = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
				return op[0] != null;
			});
			SwingUtilities.invokeAndWait(() -> {
				op[0].setInputValue(resposta);
				// Setting the value closes the dialog, which lets the click handler go on to its
				// next prompt.
				op[0].setValue(JOptionPane.OK_OPTION);
			});
		}
		// An empty task queued behind the handler waits until the handler has finished, so the
		// list reflects the click before the test returns.
		SwingUtilities.invokeAndWait(() -> {});
		return (String) op[0].getMessage();
	}

	static String arquivo(String conteudo) throws Exception {
		File f = File.createTempFile("dados", ".txt");
		Files.write(f.toPath(), conteudo.getBytes());
		return f.getPath();
	}

	@Test
	public void graficoEmTempoRealDesenhaEListaAsAmostras() throws Exception {
		clica("Gráfico em Tempo Real");
		Placa.espera(() -> tela.g.xyseries.getItemCount() >= 50);
		clica("Parar Leitura");
		assertEquals("Amostras: " + tela.g.xyseries.getItemCount(), tela.g.jfreechart.getTitle().getText());
		// The -28.0 signal reaches the chart as -28, both at the first point and at the fiftieth.
		assertEquals(-28, tela.g.xyseries.getY(0).intValue());
		assertEquals(-28, tela.g.xyseries.getY(49).intValue());
		assertTrue(lista.getItemCount() >= 50);
		assertEquals("-28.0", lista.getItem(0));
	}

	@Test
	public void fecharParaALeituraEFechaAsJanelas() throws Exception {
		clica("Gráfico em Tempo Real");
		Grafico g = tela.g;
		Placa.espera(() -> lista.getItemCount() > 0);
		clica("Fechar");
		int lidas = lista.getItemCount();
		Thread.sleep(300);
		assertEquals(lidas, lista.getItemCount());
		// Closing must also release COM1, leaving the port unowned.
		assertFalse(CommPortIdentifier.getPortIdentifier("COM1").isCurrentlyOwned());
		assertNull(tela.g);
		assertFalse(g.isDisplayable());
		assertFalse(tela.isDisplayable());
	}

	@Test
	public void iniciarLimpaELeEPararTermina() throws Exception {
		// Two rounds show that a reading can be started again after it has been stopped.
		for(int vez=0;vez<2;vez++){
			lista.add("antigo");
			clica("Iniciar Leitura");
			Placa.espera(() -> lista.getItemCount() > 10);
			clica("Parar Leitura");
			int lidas = lista.getItemCount();
			Thread.sleep(300);
			assertEquals(lidas, lista.getItemCount());
			assertFalse(Arrays.asList(lista.getItems()).contains("antigo"));
		}
	}

	@Test
	public void carregarDadosEGerarGrafico() throws Exception {
		clicaEResponde("Carregar Dados", arquivo("5\n7\n9\n"));
		clica("Gerar Gráfico");
		assertEquals("Amostras: 3", tela.g.jfreechart.getTitle().getText());
		for(int i=0;i<3;i++){
			assertEquals(i, tela.g.xyseries.getX(i).intValue());
			assertEquals(5 + 2 * i, tela.g.xyseries.getY(i).intValue());
		}
	}

	@Test
	public void salvarDadosGravaOQueCarregarDadosLe() throws Exception {
		clicaEResponde("Carregar Dados", arquivo("5\n7\n9\n"));
		String nome = arquivo("");
		clicaEResponde("SalvarDados", nome);
		assertEquals(Arrays.asList("5", "7", "9"), Files.readAllLines(new File(nome).toPath()));
		lista.removeAll();
		clicaEResponde("Carregar Dados", nome);
		assertArrayEquals(new String[]{"5", "7", "9"}, lista.getItems());
	}

	@Test
	public void carregarArquivoInexistenteAvisaEMantemALista() throws Exception {
		clicaEResponde("Carregar Dados", arquivo("5\n7\n9\n"));
		// The nonexistent path is typed into the first dialog. The warning that follows is
		// dismissed with a null input, and its message is returned.
		assertEquals("Arquivo não encontrado!", clicaEResponde("Carregar Dados", "nao-existe.txt", null));
		assertArrayEquals(new String[]{"5", "7", "9"}, lista.getItems());
	}
}
