/*
 * Fetches the user's yearly hardware test results from a server on a background thread and draws
 * them as a stacked bar chart. onCreateView shows a progress dialog and starts a thread running
 * the runnable. The runnable posts the user name, fills four parallel lists from the JSON reply,
 * and then sends the handler message 0 on success or message 1 on a non-200 status or any
 * exception. The handler closes the dialog and then either feeds the lists to the chart view or
 * shows a network error dialog. The lists are filled on the worker thread and read by the handler
 * only after message 0 is sent, which happens once the fill loop has ended.
 */
package cn.zenvalix.ningbogkm.chart.hardware;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zenvalix.ningbogkm.Data.DatabaseManager;
import cn.zenvalix.ningbogkm.R;
import cn.zenvalix.ningbogkm.chart.BaseFragment;
import cn.zenvalix.ningbogkm.chart.hardwaredraw.StackBarChartYearView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("InflateParams")
public class HardwareYearFragment extends BaseFragment {

    /**
     * The root view is kept so the handler can find the chart view after the background load
     * finishes.
     */
    View view;
    private DatabaseManager databasemanager = new DatabaseManager();
	
    private StackBarChartYearView stackbar;
	
	/**
	 * The four lists are parallel: index i in each holds the label and the three values of entry i
	 * of the server's hardware_result array.
	 */
	List<String> dateTime_year = new ArrayList<String>();
	List<Double> dis_number_year = new ArrayList<Double>();
	List<Double> tried_number_year = new ArrayList<Double>();
	List<Double> brn_number_year = new ArrayList<Double>();
	/**
	 * Created in PleaseWaitting; the handler cancels it and onDestroy dismisses it, so it must
	 * exist before either runs.
	 */
	private ProgressDialog pd;

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.hardware_test_year, container, false);
		// The dialog is shown before the thread starts, so it is already showing when the handler
		// tries to cancel it.
		PleaseWaitting();
    	Thread t = new Thread(runnable);
		t.start();
		return view;
	}
	/*
	 * 跟服务器端交互
	 */
	Runnable runnable = new Runnable() {
		
		// Runs on the worker thread and reports only through handler messages, never by touching
		// views directly.
		@Override
		public void run() {

			// Clearing first stops a second onCreateView from appending a new year onto the
			// entries already loaded.
			dateTime_year.clear();
			dis_number_year.clear();
			tried_number_year.clear();
			brn_number_year.clear();
			try {
				String url = "https://charts.example/downloadyearhardwaretestresult/";
	            HttpPost httpPost = new HttpPost(url);
	            httpPost.addHeader("Authorization", "your token");
	            httpPost.addHeader("Content-Type", "application/json");
	            httpPost.addHeader("User-Agent", "imgfornote");
	            JSONObject obj = new JSONObject();
	            // The request body is a JSON object with the single key user_name.
	            obj.put("user_name", databasemanager.IsActiveReadUsername(getActivity()));
	            StringEntity se = new StringEntity(obj.toString());
	            httpPost.setEntity(se);
	            Log.e("123", "RRRRRRRRRRRRRRRR");
	            HttpResponse response = new DefaultHttpClient().execute(httpPost);
	            // Only status 200 is parsed; any other status goes straight to message 1.
	            if(response.getStatusLine().getStatusCode()==200){
	                String rev= EntityUtils.toString(response.getEntity());
	                JSONObject result = new JSONObject(rev);
	                JSONArray results = result.getJSONArray("hardware_result");
	                for(int i = 0; i<results.length();i++){
						JSONObject entry = results.getJSONObject(i);
						String month = entry.getString("hardware_test_time");
						// If a field is missing or cannot be read as a number, the get call
						// throws, the last catch sends message 1, and the lists are left partly
						// filled but not drawn.
						int dis_number = entry.getInt("hardware_test_distance");
						int tried_number = entry.getInt("hardware_test_tired");
						int brn_number = entry.getInt("hardware_test_dimmer");
						dateTime_year.add(month);
						// The ints are widened because the chart takes Double lists, so 3 becomes
						// 3.0.
						dis_number_year.add((double) dis_number);
						tried_number_year.add((double) tried_number);
						brn_number_year.add((double) brn_number);
					}
				// The message is sent only after the loop, so the handler never sees half-filled
				// lists on success.
				Message message = new Message();
	        	message.what = 0;
	        	handler.sendMessage(message);
		        
	        }else{
	        	Message message = new Message();
	        	message.what = 1;
	        	handler.sendMessage(message);
	        }} 
			catch (ClientProtocolException e) {
				// Every failure path sends what = 1, so the dialog is closed and the error dialog
				// is shown.
				Message message = new Message();
				message.what = 1;
				handler.sendMessage(message);
			} catch (IOException e) {
				Message message = new Message();
				message.what = 1;
				handler.sendMessage(message);
			}	catch (Exception e) {
				Message message = new Message();
				message.what = 1;
				handler.sendMessage(message);
			}	
		}
	};
	/**
	 * Created as a field initializer, so it is bound to the looper of the thread that constructs
	 * the fragment, and the worker's messages are handled there.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// 页面已随Activity销毁时，结果不再显示
			if (getActivity() == null) {
				return;
			}
			switch (msg.what) {
			case 0:
				if(pd.isShowing()){
					pd.cancel();
				}
				// Labels are set before the data, then the chart is rendered, and postInvalidate
				// schedules a redraw.
				stackbar = view.findViewById(R.id.menulist_year);
				stackbar.chartLabels(dateTime_year);
				stackbar.chartDataSet(dis_number_year, tried_number_year, brn_number_year);
				stackbar.chartRender();
				stackbar.postInvalidate();
				break;
			case 1:
				if(pd.isShowing()){
					pd.cancel();
				}
				ErrorOfInternet();
				break;
			}
		}
	};
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// 离开页面时关闭加载框
		pd.dismiss();
	}

	/**
	 * Needs an attached activity, because the dialog is built on getActivity().
	 */
	public void PleaseWaitting(){
		pd=new ProgressDialog(getActivity()) ;   
        pd.setTitle("loading");  
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER); 
        pd.setMessage("数据加载中，请稍等......");  
        pd.show();//显示
	}
	/**
	 * Shows a dialog with one button, and that button only cancels the dialog.
	 */
	public void ErrorOfInternet(){
    	new AlertDialog.Builder(getActivity())  
		.setTitle("错误提示")
		.setIcon(null)
		.setMessage("大眼豆豆找不到数据，请检查手机网络连接")
		.setPositiveButton("确定", new DialogInterface.OnClickListener() {  
		    @Override  
		    public void onClick(DialogInterface dialog, int i) {  
		        dialog.cancel();  
		        }  
		    }).show();
     }
}
