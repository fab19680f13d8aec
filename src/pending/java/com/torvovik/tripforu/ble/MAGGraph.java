package com.torvovik.tripforu.ble;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.TimeSeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * Magnetometer data graph handler.
 * 
 * 磁力儀數據圖形生成器。
 */
public class MAGGraph 
{
    // Graph elements.
    // 圖形元素。
    private TimeSeries magXSeries = new TimeSeries("Mag X");        // 磁X
    private TimeSeries magYSeries = new TimeSeries("Mag Y");        // 磁Y
    private TimeSeries magZSeries = new TimeSeries("Mag Z");        // 磁Z
    private XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
    private XYSeriesRenderer xRenderer = new XYSeriesRenderer();
    private XYSeriesRenderer yRenderer = new XYSeriesRenderer();
    private XYSeriesRenderer zRenderer = new XYSeriesRenderer();
	private XYMultipleSeriesRenderer chartRenderer = new XYMultipleSeriesRenderer();	
    private GraphicalView chartView;
    
    /**
     * Default constructor to initialize graph elements.
     * 默認的構造函數初始化圖形元素
     */
    public MAGGraph()
    {        
        // Add data sets to dataset.
    	// 添加數據集的數據集。
        dataset.a(magXSeries);
        dataset.a(magYSeries);
        dataset.a(magZSeries);
        
        // X rendering contributions.
        // X渲染貢獻。
        xRenderer.a(Color.RED);
        xRenderer.setPointStyle(PointStyle.CIRCLE);
        xRenderer.a(true);
        xRenderer.a((float) 5);
        
        // Y rendering contributions.
        // Y渲染貢獻。
        yRenderer.a(Color.BLUE);
        yRenderer.setPointStyle(PointStyle.SQUARE);
        yRenderer.a(true);
        yRenderer.a((float) 5);
        
        // Z rendering contributions.
        // Z渲染貢獻。
        zRenderer.a(Color.GREEN);
        zRenderer.setPointStyle(PointStyle.TRIANGLE);
        zRenderer.a(true);
        zRenderer.a((float) 5);
        
        // MAG chart rendering.
        // MAG圖表
        chartRenderer.a("\n\n\n MAG Chart");
        chartRenderer.a((float) 60);
        chartRenderer.b(true);
        chartRenderer.c(true);
        chartRenderer.m(10);
        chartRenderer.o(10);
        chartRenderer.e(true);
        chartRenderer.e((float) 50);
        chartRenderer.b("MAG (mT)");
        
        // Add series renderer contributions.
        // 添加串聯渲染貢獻。
        chartRenderer.a(xRenderer);
        chartRenderer.a(yRenderer);
        chartRenderer.a(zRenderer);
        
        // 調整軸範圍
        chartRenderer.a(0.0);
        chartRenderer.b(50.0);
        chartRenderer.c(-5.0);
        chartRenderer.d(5.0);
        
        chartRenderer.e((float) 25);
        chartRenderer.b((float) 25);
        chartRenderer.c((float) 25);
        chartRenderer.a(Paint.Align.CENTER);
        chartRenderer.b(Paint.Align.RIGHT);
        chartRenderer.b(true, false);
        chartRenderer.c(false, false);
        // Limits the panning range for x and y to the span from 0 to Double.MAX_VALUE.
        chartRenderer.a(new double[] {0, Double.MAX_VALUE, 0, Double.MAX_VALUE});
        chartRenderer.a(new int[] {150, 100, 50, 50});
    }
    
    /**
     * View of the plot with event handlers.
     * 查看地塊與事件處理程序。
     * @param context instance of the caller's context.
     * 於調用者上下文中應用實例
     */
    public GraphicalView getView(Context context)
    {
        // Initialize a graphical view.
    	// 初始化一個圖形視圖。
        chartView = ChartFactory.a(context, dataset, chartRenderer);        
        return chartView;
    }    
    
	/**
	 * Add point to magnetometer x series to draw on graph.
	 * 添加點磁力計x系列圖形。
	 * @param value the magnetometer value as a point.
	 */
    public void addMagX(Point value)
    {
        // The x value is passed as the time coordinate of the TimeSeries and the y value as the
        // reading.
        magXSeries.add(value.getX(), value.getY());
    }
    
	/** 
	 * Add point to magnetometer y series to draw on graph.
	 * 添加點磁力計y系列圖形。
	 * @param value the magnetometer value as a point.
	 */
    public void addMagY(Point value)
    {
        magYSeries.add(value.getX(), value.getY());
    }
    
	/** 
	 * Add point to magnetometer z series to draw on graph.
	 * 添加點磁力計z系列圖形。
	 * @param value the magnetometer value as a point.
	 */
    public void addMagZ(Point value)
    {
        magZSeries.add(value.getX(), value.getY());
    }
}
