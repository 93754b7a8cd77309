/*
 * Requests hardware-test results from the week endpoint and shows them in a stacked bar chart. The
 * work is split across two threads: the runnable, started from onCreateView, does the blocking
 * HTTP call and JSON parsing into four shared lists, then the handler reads those lists on the
 * fragment's creating thread to draw the chart or report an error. Message 0 means the lists are
 * ready; message 1 means the load failed.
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
import cn.zenvalix.ningbogkm.chart.hardwaredraw.StackBarChartWeekView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("InflateParams")
public class HardwareWeekFragment extends BaseFragment {
	private DatabaseManager databasemanager = new DatabaseManager();
	private ProgressDialog pd;
	private StackBarChartWeekView stackbar;
	View view;

	/**
	 * These four lists grow in step, one element each per reply entry, so the chart can pair
	 * labels and series values by position.
	 */
	List<String> dateTime_week = new ArrayList<String>();
	List<Double> dis_number_week = new ArrayList<Double>();
	List<Double> tried_number_week = new ArrayList<Double>();
	List<Double> brn_number_week = new ArrayList<Double>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.hardware_test_week, container, false);
		PleaseWaitting();
		Thread t = new Thread(runnable);
		t.start();

		return view;
	}

	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			// Emptied at the start of each run so results never accumulate across loads.
			dateTime_week.clear();
			dis_number_week.clear();
			tried_number_week.clear();
			brn_number_week.clear();
			try {
				String url = "http://service.example/"	+ "downloadweekhardwaretestresult/";
				HttpPost httpPost = new HttpPost(url);
				httpPost.addHeader("Authorization", "your token");
				httpPost.addHeader("Content-Type", "application/json");
				httpPost.addHeader("User-Agent", "imgfornote");

				JSONObject obj = new JSONObject();
				obj.put("user_name", databasemanager.IsActiveReadUsername(getActivity()));

				StringEntity se = new StringEntity(obj.toString());
				httpPost.setEntity(se);
				Log.e("123", "QQQQQQQQQQQQ");

				HttpClient client = new DefaultHttpClient();
				// The call blocks until a reply arrives; on a timeout or broken connection it
				// throws IOException, handled below as message 1.
				HttpResponse response = client.execute(httpPost);
				// 判断是否请求成功
				if (response.getStatusLine().getStatusCode() == 200) {
					// 获得响应信息
					String rev = EntityUtils.toString(response.getEntity());
					JSONObject result = new JSONObject(rev);

					JSONArray results = result.getJSONArray("hardware_result");

					for (int i = 0; i < results.length(); i++) {
						JSONObject entry = results.getJSONObject(i);

						String day = entry.getString("hardware_test_time");
						// Fractional numbers are truncated by getInt, for example 7.9 becomes 7
						// and is stored as 7.0; text that is not a number throws and ends the
						// load.
						int dis_number = entry.getInt("hardware_test_distance");
						int tried_number = entry.getInt("hardware_test_tired");
						int brn_number = entry.getInt("hardware_test_dimmer");

						dateTime_week.add(day);
						dis_number_week.add((double) dis_number);
						tried_number_week.add((double) tried_number);
						brn_number_week.add((double) brn_number);
					}
					Message message = new Message();
					message.what = 0;
					handler.sendMessage(message);
				} else {
					// A reply with status 404, 500 or even 204 lands here, so only exactly 200 is
					// parsed.
					Message message = new Message();
					message.what = 1;
					handler.sendMessage(message);
				}
			} catch (ClientProtocolException e) {
				Message message = new Message();
				message.what = 1;
				handler.sendMessage(message);
			} catch (IOException e) {
				Message message = new Message();
				message.what = 1;
				handler.sendMessage(message);
			} catch (Exception e) {
				Message message = new Message();
				message.what = 1;
				handler.sendMessage(message);
			}
		}
	};
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		// 接收消息并且去更新UI线程上的控件内容
		@Override
		public void handleMessage(Message msg) {
			// 页面已随Activity销毁时，结果不再显示
			if (getActivity() == null) {
				return;
			}
			switch (msg.what) {
			case 0:
				if (pd.isShowing()) {
					pd.cancel();
				}
				// The view is looked up only when data arrived; chartDataSet takes the series in
				// distance, tired, dimmer order, the same order they were parsed.
				stackbar = view.findViewById(R.id.menulist_week);
				// 设置标签
				stackbar.chartLabels(dateTime_week);
				// 传递表格数据
				stackbar.chartDataSet(dis_number_week, tried_number_week, brn_number_week);
				// 渲染图表
				stackbar.chartRender();
				stackbar.postInvalidate(); // 刷新
				break;
			case 1:
				// Failure closes the spinner before the error dialog opens, so the two are never
				// shown together.
				if (pd.isShowing()) {
					pd.cancel();
				}
				ErrorOfInternet();
				break;

			default:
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
	 * Creates a fresh dialog on every call and overwrites `pd`, so the handler and onDestroy only
	 * reach the most recent one.
	 */
	public void PleaseWaitting() {
		pd = new ProgressDialog(getActivity());
		pd.setTitle("loading");
		pd.setProgressStyle(ProgressDialog.STYLE_SPINNER); // 设置进度条的形式为圆形转动的进度条
		pd.setMessage("数据加载中，请稍等......");
		pd.show();// 让ProgressDialog显示
	}

	/**
	 * Uses getActivity() as context; the handler checks it is non-null before calling this.
	 */
	public void ErrorOfInternet() {
		new AlertDialog.Builder(getActivity())
				.setTitle("错误提示")
				.setIcon(null)
				.setMessage("大眼豆豆找不到数据，请检查手机网络连接")
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int i) {
								dialog.cancel();
							}
						}).show();
	}

}
