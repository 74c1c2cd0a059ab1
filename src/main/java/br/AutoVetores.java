/*
 * Plots one static series of values as a line chart in its own frame. A caller resets the series
 * with addValueXYseries(..., true) and then calls mostrarTela, which wraps that series in a
 * dataset, builds the chart and centres the frame. Later calls with apaga false append points to
 * the same series.
 */
package br;

import java.awt.Dimension;

import javax.swing.JPanel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.jfree.ui.ApplicationFrame;
import org.jfree.ui.RefineryUtilities;

public class AutoVetores extends ApplicationFrame{
	
	/**
	 * Static, so every instance and createDemoPanel share one series; it stays null until
	 * addValueXYseries runs with apaga true or while it is null.
	 */
	static XYSeries xyseries;
	
	public AutoVetores(String titulo){
		
		super(titulo);
		
	}
	
	/**
	  * Itiniciando valores e montando tela
	  */
	public void mostrarTela () {
		
		XYDataset xydataset = createDataset ();
		JFreeChart jfreechart = createChart (xydataset);
		ChartPanel chartpanel = new ChartPanel (jfreechart);
		chartpanel.setPreferredSize(new Dimension(500, 270));
		setContentPane(chartpanel);
		pack();
		RefineryUtilities.centerFrameOnScreen(this);
		setVisible(true);
		
	}

	/**
	 * With an existing series and apaga false, y is appended at x equal to the current item count
	 * (0, 1, 2, ...); otherwise y is dropped and an empty series replaces the old one.
	 */
	public void addValueXYseries(float y, boolean apaga){
		if(xyseries != null && !apaga)
			xyseries.add(xyseries.getItemCount(), y);	
		else
			xyseries = new XYSeries("valores analógicos");
	}
	
	/**
	  * Criando gráfico
	  */
	private static JFreeChart createChart(XYDataset xydataset){

		JFreeChart jfreechart = ChartFactory.createXYLineChart("Dados analógicos", 
				"tempo",
				"amplitude",
				xydataset,
				PlotOrientation.VERTICAL,
				true,
				true,
				false);
		
		return jfreechart;

	}
	
	/**
	  * Criando dataSet
	  */
	private static XYDataset createDataset(){
		
		XYSeriesCollection xy = new XYSeriesCollection();
		xy.addSeries(xyseries);
		
		return xy;
		
	}
	
	 /**
	  * Builds a chart panel over whatever static series is current, with no frame.
	  */
	 public static JPanel createDemoPanel() {
	        JFreeChart jfreechart = createChart(createDataset());
	        return new ChartPanel(jfreechart);
	    }
			
}
