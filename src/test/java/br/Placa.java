/*
 * Starts stubs/placa.py under python3 on a temporary signal file and sends the script's output to
 * a second temporary file, then waits for COM1 to appear. envia changes the signal, and recebido
 * reads what the script wrote.
 */
package br;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/**
 * Runs stubs/placa.py, the board's stand-in, on a signal file the test can change, until
 * the test JVM ends.
 */
class Placa {

	final File sinal = File.createTempFile("sinal", ".txt");
	final File saida = File.createTempFile("placa", ".txt");
	final Process processo;

	Placa(String valor) throws Exception {
		envia(valor);
		// Deleting any earlier COM1 first means the wait below can only end on the file this new
		// process creates.
		new File("COM1").delete();
		processo = new ProcessBuilder("python3", "stubs/placa.py", sinal.getPath()).redirectOutput(saida).start();
		Runtime.getRuntime().addShutdownHook(new Thread(processo::destroy));
		espera(() -> new File("COM1").exists());
	}

	void envia(String valor) throws Exception {
		Files.write(sinal.toPath(), (valor + "\n").getBytes());
	}

	String recebido() throws Exception {
		return new String(Files.readAllBytes(saida.toPath()));
	}

	static void espera(BooleanSupplier condicao) throws InterruptedException {
		// Polls every 50 ms, up to 200 times (about ten seconds), then checks once more before
		// failing.
		for(int i=0;i<200 && !condicao.getAsBoolean();i++) Thread.sleep(50);
		if(!condicao.getAsBoolean()) throw new AssertionError("tempo esgotado");
	}
}
