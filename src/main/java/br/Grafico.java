/*
 * Shows sampled values as an XY line chart in its own frame, titled with the sample count.
 * adicionaXYseries only appends to the series. atualizaGrafico appends, then builds a new chart
 * over the current series and swaps it into the panel, so the title count changes only there.
 */
package br;

import java.awt.event.WindowEvent;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.jfree.ui.ApplicationFrame;

public class Grafico extends ApplicationFrame{

	
	private static final long serialVersionUID = 1L;
	
	XYSeries xyseries = new XYSeries("valores analógicos");
	
	XYSeriesCollection xycollection = new XYSeriesCollection(xyseries);
	
	/**
	 * Built at construction over an empty series, so the title reads Amostras: 0 until
	 * atualizaGrafico replaces the chart.
	 */
	JFreeChart jfreechart =  ChartFactory.createXYLineChart(("Amostras: "+String.valueOf(xyseries.getItemCount())), 
	"milisegundos",
	"milivots",
	xycollection,
	PlotOrientation.VERTICAL,
	true,
	true,
	false);
	
	ChartPanel chartpanel = new ChartPanel(jfreechart);
	
	/**
	 * Checked only in atualizaGrafico: at 500 items the next call starts a new series, so its
	 * point is plotted at x = 0.
	 */
	final int qtd_Items_amostra = 500;
	
	public Grafico(){
		super("Grafico dos dados obtidos");
		setBounds(150, 150,0,0);
		setContentPane(chartpanel);

		pack();
		setVisible(true);
	}
	
	public void atualizaGrafico(float y){
		
		if(xyseries.getItemCount() >= qtd_Items_amostra) xyseries = new XYSeries("valores analógicos");
		xyseries.add(xyseries.getItemCount(), y);
		// The local collection wraps the current series, which may be the new one from the reset
		// above; the field xycollection still holds the first series.
		XYSeriesCollection xycollection = new XYSeriesCollection(xyseries);
		
		jfreechart = ChartFactory.createXYLineChart(("Amostras: "+String.valueOf(xyseries.getItemCount())), 
		"milisegundos",
		"milivots",
		xycollection,
		PlotOrientation.VERTICAL,
		true,
		true,
		false);
		
		chartpanel.setChart(jfreechart);
	}
	
	
	public void adicionaXYseries(float y){
		// X is the count, as in atualizaGrafico, so the first point lands at x = 0.
		xyseries.add(xyseries.getItemCount(), y);
	}
	
	public void windowClosing(WindowEvent e){
        dispose();
    }
	
}
