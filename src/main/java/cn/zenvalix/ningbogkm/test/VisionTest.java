/*
 * Runs a swipe-driven eye test: a letter E is drawn in one of four orientations at a size derived
 * from the current level, and the user flings in the direction it points. Each correct fling
 * lowers the level by one and draws a new E. A second miss in a row, or a correct answer at level
 * 1, ends the test for the eye chosen by index. The result is then saved into local SQLite tables
 * and, for an active login, uploaded on a background thread. The gesture handler, tab handlers and
 * result methods share the level, missCount, randomresult and index fields.
 */
package cn.zenvalix.ningbogkm.test;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zenvalix.ningbogkm.Data.DBHelper;
import cn.zenvalix.ningbogkm.Data.DatabaseManager;
import cn.zenvalix.ningbogkm.R;
import cn.zenvalix.ningbogkm.more.manager.Login;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

@SuppressLint("SimpleDateFormat")
public class VisionTest extends Activity {

	/**
	 * Pixel width of one third of the screen, set in initData; it is both the tab indicator's
	 * width and the step of its left margin.
	 */
	private int mScreen1_3;
	private ImageView mTabline;
	int rotationAngle;
	private GestureDetector gestureDetector;
	/**
	 * Direction code of the latest fling, using the same coding as RandomSize: 0 top, 1 left, 2
	 * bottom, 3 right.
	 */
	int slidingdirection;
	/**
	 * Direction code of the E currently shown, as returned by RandomSize; a fling is correct only
	 * when slidingdirection equals it.
	 */
	int randomresult;
	private TextView textview;
	private Animation mAnimationRight;
	private Animation mAnimationTop;
	private Animation mAnimationLeft;
	private Animation mAnimationBottom;
	private Animation mAnimationanswer;
	private DatabaseManager databasemanager = new DatabaseManager();
	/**
	 * Eye under test: 1 left, 2 both, any other value right. It picks the result method and is
	 * stored in the eye column of eye_day_hour.
	 */
	int index = 1;
	int statusflag;
	/**
	 * Starts at 50 and drops by one per correct answer; the fling handler never takes it below 1.
	 * RandomSize reads it for the E's size, and the result methods save it as test_level. Only the
	 * Lin_Sub handlers set it back to 50.
	 */
	private int level = 50;
	/**
	 * Counts wrong answers since the last correct one; the second consecutive miss ends the test.
	 */
	private int missCount = 0;
	String username = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vision_result);

		// RandomSize uses these animations and textview, so both must be ready before the first
		// RandomSize call below.
		mAnimationRight = AnimationUtils.loadAnimation(this,
				R.animator.anim001);
		mAnimationTop = AnimationUtils.loadAnimation(this, R.animator.anim002);
		mAnimationLeft = AnimationUtils.loadAnimation(this, R.animator.anim003);
		mAnimationBottom = AnimationUtils.loadAnimation(this,
				R.animator.anim004);

		// With fill-after set, the view keeps the animation's end transform, so the E stays in the
		// pose that encodes randomresult.
		mAnimationRight.setFillAfter(true);
		mAnimationTop.setFillAfter(true);
		mAnimationLeft.setFillAfter(true);
		mAnimationBottom.setFillAfter(true);

		textview = findViewById(R.id.vtd_textView6);
		mTabline = findViewById(R.id.test_imv_tabline);

		// 计算随机显示的E
		randomresult = RandomSize(4);

		// Fed by onTouchEvent; touches on the activity reach onFling only through this detector.
		gestureDetector = new GestureDetector(this, onGestureListener);

		// Needs mTabline, so it must run after findViewById.
		initData();

		ActionBar actionBar = getActionBar();
		// The home arrow is handled in onOptionsItemSelected, which finishes the activity.
		actionBar.setDisplayHomeAsUpEnabled(true);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	// 滑动检测
	private GestureDetector.OnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {

			// 判断左右滑动的事件
			float x = e2.getX() - e1.getX();
			// x is positive for a rightward fling. y is reversed because screen y grows downward,
			// so y is positive for an upward fling.
			float y = e1.getY() - e2.getY();
			// Float division never throws. A purely vertical fling (x == 0) gives +/-Infinity, or
			// NaN if y is also 0; these take the x >= 0 branch, where +Infinity (up) is top and
			// the others bottom.
			float k = y / x;
			System.out.println(k);

			// 对滑动的方向进行判断
			if (x >= 0) {
				if (k > -1 && k < 1) {
					slidingdirection = 3;
					System.out.println("right");
				} else if (k > 1) {
					slidingdirection = 0;
					System.out.println("top");
				} else {
					slidingdirection = 2;
					System.out.println("buttom");
				}
			} else {
				if (k > -1 && k < 1) {
					slidingdirection = 1;
					System.out.println("left");
				} else if (k > 1) {
					slidingdirection = 2;
					System.out.println("buttom");
				} else {
					slidingdirection = 0;
					System.out.println("top");
				}
			}
			System.out.println("randomresult = " + randomresult);
			System.out.println("slidingdirection = " + slidingdirection);
			// 判断滑动是否和随机值中的方向值一致
			if (randomresult == slidingdirection) {
				missCount = 0;// 当方向与随机值一致后重新计数
				if (level > 1) {
					level--;
					randomresult = RandomSize(4);
					// 一致的情况下size变小并且Log记录
					System.out.println(randomresult);
				} else {
					// A correct answer at level 1 ends the test and reports level 1.
					System.out.println("index = " + index);
					switch (index) {
					case 1:
						VisionTestLeftResult();// 左眼检测结果释放
						break;
					case 2:
						VisionTestDoubleResult();// 双眼检测结果释放
						break;

					default:
						VisionTestRightResult();// 右眼检测结果释放
						break;

					}

				}
			} else {
				// The first miss only redraws a new E at the same level. Example: level 37, a
				// correct fling gives 36; then a miss sets missCount to 1 with a new E at 36; a
				// second miss reports level 36. The handler keeps running after a result dialog,
				// with level left as it was.
				missCount++;
				if (missCount > 1) {
					System.out.println("index = " + index);
					switch (index) {
					case 1:
						VisionTestLeftResult();// 左眼检测结果释放
						break;
					case 2:
						VisionTestDoubleResult();// 双眼检测结果释放
						break;

					default:
						VisionTestRightResult();
						break;

					}
				} else {
					randomresult = RandomSize(4);
				}

			}

			return true;
		}
	};

	protected void initData() {
		// Example: a 1080-pixel-wide screen gives a 360-pixel indicator, placed under the first
		// tab.
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		mScreen1_3 = outMetrics.widthPixels / 3;
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabline
				.getLayoutParams();
		lp.width = mScreen1_3;
		mTabline.setLayoutParams(lp);
		setmTabline(0);
	}

	// the first item click
	public void Lin_Sub1(View v) {
		// Each tab handler restarts the test for its eye: level returns to 50, a new full-size E
		// is drawn and the indicator moves under that tab. missCount is not changed here.
		index = 1;
		level = 50;
		randomresult = RandomSize(4);
		setmTabline(0);
	}

	// the second item click
	public void Lin_Sub2(View v) {
		level = 50;
		index = 2;
		randomresult = RandomSize(4);
		setmTabline(1);
	}

	// the third item click
	public void Lin_Sub3(View v) {
		index = 3;
		level = 50;
		randomresult = RandomSize(4);
		setmTabline(2);
	}

	public void setmTabline(int left) {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabline
				.getLayoutParams();
		// The margin is the tab position times a third of the width; tab 2 on a 1080-pixel screen
		// gives 720.
		lp.leftMargin = mScreen1_3 * left;
		mTabline.setLayoutParams(lp);
	}

	// 右眼检测结果
	public void VisionTestRightResult() {
		System.out.println("missCount = " + missCount);
		System.out.println("level = " + level);
		// With an active login, nothing is stored until the user presses the dialog's button. That
		// button saves locally and then uploads with eye code 1. Without a login, the result is
		// saved at once and a dialog offers to open Login. No upload is made on that path.
		if (databasemanager.readIsActive(this) == true) {
			new AlertDialog.Builder(this)
					.setTitle("检测结果")
					.setIcon(null)
					.setMessage("右眼视力等级 " + level + "级")
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// The miss count is cleared here, or at once when nobody is logged in.
									missCount = 0;
									// The hourly log is written first, then the right eye's
									// per-day and per-month tables; each call opens and closes its
									// own DBHelper.
									insertDatabaseTest();
									insertDatabaseDayTestRight();
									insertDatabaseMonthTestRight();
									// The upload runs off the main thread because Android rejects
									// network calls on the UI thread.
									Thread update_right = new Thread(
											right_update_runnable);
									update_right.start();

								}
							}).show();
		} else {
			missCount = 0;
			insertDatabaseTest();
			insertDatabaseDayTestRight();
			insertDatabaseMonthTestRight();
			new AlertDialog.Builder(this)
					.setTitle("保存结果")
					.setIcon(null)
					.setMessage(
							"右眼视力等级 " + level + "级,登陆之后可保存测试结果到服务器，方便查询视力变化趋势，是否登录？")
					.setPositiveButton("是",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent();
									intent.setClass(VisionTest.this,
											Login.class);
									startActivity(intent);
								}
							})
					.setNegativeButton("否",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.cancel();
								}
							}).create().show();

		}

	}

	// 左眼检测结果
	public void VisionTestLeftResult() {
		System.out.println("missCount = " + missCount);
		System.out.println("level = " + level);
		// Same flow as VisionTestRightResult, writing the left-eye tables and uploading with eye
		// code 0.
		if (databasemanager.readIsActive(this) == true) {
			new AlertDialog.Builder(this)
					.setTitle("检测结果")
					.setIcon(null)
					.setMessage("左眼视力等级 " + level + "级")
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									missCount = 0;
									insertDatabaseTest();
									insertDatabaseDayTestLeft();
									insertDatabaseMonthTestLeft();
									// Posts with eye code 0, which differs from index, where left
									// is 1.
									Thread update_left = new Thread(
											left_update_runnable);
									update_left.start();
								}
							}).show();
		} else {
			missCount = 0;
			insertDatabaseTest();
			insertDatabaseDayTestLeft();
			insertDatabaseMonthTestLeft();
			new AlertDialog.Builder(this)
					.setTitle("保存结果")
					.setIcon(null)
					.setMessage(
							"左眼视力等级 " + level + "级,登陆之后可保存测试结果到服务器，方便查询视力变化趋势，是否登录？")
					.setPositiveButton("是",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent();
									intent.setClass(VisionTest.this,
											Login.class);
									startActivity(intent);
								}
							})
					.setNegativeButton("否",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.cancel();
								}
							}).create().show();

		}

	}

	// 双眼检测结果
	public void VisionTestDoubleResult() {
		System.out.println("missCount = " + missCount);
		System.out.println("level = " + level);
		// Same flow as VisionTestRightResult, writing the both-eyes tables and uploading with eye
		// code 2.
		if (databasemanager.readIsActive(this) == true) {
			new AlertDialog.Builder(this)
					.setTitle("检测结果")
					.setIcon(null)
					.setMessage("双眼视力等级 " + level + "级")
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									missCount = 0;
									insertDatabaseTest();
									insertDatabaseDayTestDouble();
									insertDatabaseMonthTestDouble();
									Thread update_double = new Thread(
											double_update_runnable);
									update_double.start();
								}
							}).show();
		} else {
			missCount = 0;
			insertDatabaseTest();
			insertDatabaseDayTestDouble();
			insertDatabaseMonthTestDouble();
			new AlertDialog.Builder(this)
					.setTitle("保存结果")
					.setIcon(null)
					.setMessage(
							"双眼视力等级 " + level + "级,登陆之后可保存测试结果到服务器，方便查询视力变化趋势，是否登录？")
					.setPositiveButton("是",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent();
									intent.setClass(VisionTest.this,
											Login.class);
									startActivity(intent);
								}
							})
					.setNegativeButton("否",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.cancel();
								}
							}).create().show();

		}

	}

	// 更新数据到服务器
	public void updateTestResult(int testeye) {
		// Sends the active user's name, the eye code (0 left, 1 right, 2 both) and level as a JSON
		// POST. It reads level when the thread runs, not when the dialog was confirmed. Every
		// exception, including a failed request or a non-JSON reply, is caught and dropped, so the
		// caller never learns the outcome.
		try {
			String url = "http://vision.example/uploadsoftwaretestresult/";
			// 创建HttpPost对象
			HttpPost httpPost = new HttpPost(url);
			// 设置请求头
			httpPost.addHeader("Authorization", "your token");
			httpPost.addHeader("Content-Type", "application/json");
			httpPost.addHeader("User-Agent", "imgfornote");
			JSONObject obj = new JSONObject();
			// The active user's name, so the upload is kept under its user.
			obj.put("user_name", databasemanager.IsActiveReadUsername(this));
			obj.put("test_eye", testeye);
			obj.put("test_level", level);

			StringEntity se = new StringEntity(obj.toString());

			httpPost.setEntity(se);
			HttpResponse httpResp = new DefaultHttpClient().execute(httpPost);
			String rev = EntityUtils.toString(httpResp.getEntity());
			// The reply is only parsed, not used; a body that is not a JSON object throws here and
			// lands in the catch.
			new JSONObject(rev);

		} catch (ClientProtocolException e1) {
		} catch (IOException e1) {
		} catch (Exception e) {
		}

	}

	// right eye update server
	Runnable right_update_runnable = new Runnable() {
		@Override
		public void run() {
			// 1 is the server-side code for the right eye; the left and both-eyes runnables below
			// pass 0 and 2.
			updateTestResult(1);
		}
	};

	// left eye update server
	Runnable left_update_runnable = new Runnable() {
		@Override
		public void run() {
			updateTestResult(0);
		}
	};

	// double eyes update server
	Runnable double_update_runnable = new Runnable() {
		@Override
		public void run() {
			updateTestResult(2);
		}
	};

	// 随机生成E的方向并按等级设置字体大小
	public int RandomSize(int maxrandom) {
		// Redraws the E at twice TextSize(level), in scaled pixels, the default unit of
		// setTextSize(float). Callers must update level before calling it.
		textview.setText("E");
		textview.setTextColor(Color.BLACK);
		float size = TextSize(level);
		textview.setTextSize(2 * size);
		Random random = new Random(); // 这里你也可以指定种子来描述，Random（seed）
		// With maxrandom 4, codes 0 to 3 map to top, left, bottom and right, matching the fling
		// codes. A larger maxrandom would send every code above 2 to right.
		int direction = random.nextInt(maxrandom); // 返回一个0至maxrandom-1的整数。
		switch (direction) {
		case 0:
			mAnimationanswer = mAnimationTop;
			break;
		case 1:
			mAnimationanswer = mAnimationLeft;
			break;
		case 2:
			mAnimationanswer = mAnimationBottom;
			break;
		default:
			mAnimationanswer = mAnimationRight;
			break;
		}
		textview.setAnimation(mAnimationanswer);
		return direction;
	}

	// 通过检测到的等级计算字体的内容
	public float TextSize(int level) {
		System.out.println(level);
		float size;
		// The size is piecewise in level. Level 4 gives 3.2, level 5 gives 2+20/15=3, level 19
		// gives 2+76/15=7, level 20 gives 400/50=8 and level 50 gives 50. The two upper branches
		// use integer division, so level 49 gives 2401/50=48. The parameter shadows the field.
		if (level < 5) {
			size = level * 4 / 5f;
		} else if (level < 20) {
			size = 2 + 4 * level / 15;
		} else {
			size = level * level / 50;
		}
		return size;
	}

	// 保存单次检测结果
	public void insertDatabaseTest() {
		DBHelper helper = new DBHelper(this);
		SQLiteDatabase databaseread = helper.getReadableDatabase();
		String orderBy = "hour";
		// Rows come back ordered by their HH:mm:ss string, which sorts by time of day, so the
		// first row is the earliest.
		Cursor c = databaseread.query("eye_day_hour", null, null, null, null,
				null, orderBy);
		SQLiteDatabase dbWrite = helper.getWritableDatabase();
		// 以下要根据起始时间决定每天有多少数据在表中
		if (c.getCount() == 10) {
			while (c.moveToNext()) {
				if (c.isFirst()) {
					dbWrite.delete("eye_day_hour", "hour=?",
							new String[] { c.getString(c
									.getColumnIndex("hour")) });
				}
			}

			ContentValues cv = new ContentValues();
			SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
			Date currentTime = new Date();
			String timeStr = formatter.format(currentTime);
			cv.put("userID", databasemanager.ReadUserID(this));
			cv.put("hour", timeStr);
			cv.put("eye", index);
			cv.put("test_level", level);

			dbWrite.insert("eye_day_hour", null, cv);

		} else {
			// AT THE BEGINNING INSERT DATA INTO TABLE
			ContentValues cv = new ContentValues();
			SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
			String timeInsert = formatter.format(new Date());
			cv.put("userID", databasemanager.ReadUserID(this));
			cv.put("hour", timeInsert);
			cv.put("eye", index);
			cv.put("test_level", level);

			dbWrite.insert("eye_day_hour", null, cv);

		}
		c.close();
		dbWrite.close();
		databaseread.close();
		helper.close();
	}

	// 保存右眼检测结果到月表
	public void insertDatabaseDayTestRight() {
		Log.e("OK", "1234");
		DBHelper helper = new DBHelper(this);
		SQLiteDatabase databaseread = helper.getReadableDatabase();
		String orderBy = "day";
		// Ordered by yyyy-MM-dd strings, which sort by date, so the first row is the oldest day
		// and the last row is the newest.
		Cursor c = databaseread.query("righteye_month_day", null, null, null,
				null, null, orderBy);
		SQLiteDatabase dbWrite = helper.getWritableDatabase();
		// 以下要根据起始时间决定每天有多少数据在表中
		if (c.getCount() == 30) {
			while (c.moveToNext()) {
				if (c.isFirst()) {
					dbWrite.delete("righteye_month_day", "day=?",
							new String[] { c.getString(c
									.getColumnIndex("day")) });
				}
			}

			ContentValues cv = new ContentValues();
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			Date currentTime = new Date();
			String timeStr = formatter.format(currentTime);
			cv.put("userID", databasemanager.ReadUserID(this));
			cv.put("day", timeStr);
			cv.put("test_level", level);
			cv.put("test_weight", 1);
			dbWrite.insert("righteye_month_day", null, cv);

		} else {
			// AT THE BEGINNING INSERT DATA INTO TABLE
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			Date currentTime = new Date();
			String timeStr = formatter.format(currentTime);
			// The insert sits inside the loop but runs once, on the last row. If that newest row
			// is for today, it is deleted first, so today keeps only the latest result. An empty
			// table gets today's row directly.
			if (c.getCount() != 0) {
				while (c.moveToNext()) {
					if (c.isLast()) {
						if (c.getString(c.getColumnIndex("day")).equals(
								timeStr)) {
							dbWrite.delete("righteye_month_day", "day=?",
									new String[] { c.getString(c
											.getColumnIndex("day")) });
						}
						ContentValues cv = new ContentValues();
						cv.put("userID", databasemanager.ReadUserID(this));
						cv.put("day", timeStr);
						cv.put("test_level", level);
						cv.put("test_weight", 1);
						dbWrite.insert("righteye_month_day", null, cv);
					}
				}
			} else {
				ContentValues cv = new ContentValues();
				cv.put("userID", databasemanager.ReadUserID(this));
				cv.put("day", timeStr);
				cv.put("test_level", level);
				cv.put("test_weight", 1);
				dbWrite.insert("righteye_month_day", null, cv);
			}

		}
		c.close();
		dbWrite.close();
		databaseread.close();
		helper.close();
	}

	// 保存右眼检测结果到年表
	public void insertDatabaseMonthTestRight() {
		DBHelper helper = new DBHelper(this);
		SQLiteDatabase databaseread = helper.getReadableDatabase();
		String orderBy = "month";
		Cursor c = databaseread.query("righteye_year_month", null, null, null,
				null, null, orderBy);
		SQLiteDatabase dbWrite = helper.getWritableDatabase();
		// 以下要根据起始时间决定每天有多少数据在表中
		if (c.getCount() == 12) {
			while (c.moveToNext()) {
				if (c.isFirst()) {
					dbWrite.delete("righteye_year_month", "month=?",
							new String[] { c.getString(c
									.getColumnIndex("month")) });
				}
			}

			ContentValues cv = new ContentValues();
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
			Date currentTime = new Date();
			String timeStr = formatter.format(currentTime);
			cv.put("userID", databasemanager.ReadUserID(this));
			cv.put("month", timeStr);
			cv.put("test_level", level);
			cv.put("test_weight", 1);
			dbWrite.insert("righteye_year_month", null, cv);

		} else {
			// AT THE BEGINNING INSERT DATA INTO TABLE
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
			Date currentTime = new Date();
			String timeStr = formatter.format(currentTime);
			if (c.getCount() != 0) {
				while (c.moveToNext()) {
					if (c.isLast()) {
						if (c.getString(c.getColumnIndex("month")).equals(
								timeStr)) {
							dbWrite.delete("righteye_year_month", "month=?",
									new String[] { c.getString(c
											.getColumnIndex("month")) });
						}
						ContentValues cv = new ContentValues();
						cv.put("userID", databasemanager.ReadUserID(this));
						cv.put("month", timeStr);
						cv.put("test_level", level);
						cv.put("test_weight", 1);
						dbWrite.insert("righteye_year_month", null, cv);
					}

				}
			} else {
				ContentValues cv = new ContentValues();
				cv.put("userID", databasemanager.ReadUserID(this));
				cv.put("month", timeStr);
				cv.put("test_level", level);
				cv.put("test_weight", 1);
				dbWrite.insert("righteye_year_month", null, cv);
			}

		}
		c.close();
		dbWrite.close();
		databaseread.close();
		helper.close();
	}

	// 保存双眼检测结果到月表
	public void insertDatabaseDayTestDouble() {
		DBHelper helper = new DBHelper(this);
		SQLiteDatabase databaseread = helper.getReadableDatabase();
		String orderBy = "day";
		Cursor c = databaseread.query("doubleeye_month_day", null, null, null,
				null, null, orderBy);
		SQLiteDatabase dbWrite = helper.getWritableDatabase();
		// 以下要根据起始时间决定每天有多少数据在表中
		if (c.getCount() == 30) {
			while (c.moveToNext()) {
				if (c.isFirst()) {
					dbWrite.delete("doubleeye_month_day", "day=?",
							new String[] { c.getString(c
									.getColumnIndex("day")) });
				}
			}

			ContentValues cv = new ContentValues();
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			Date currentTime = new Date();
			String timeStr = formatter.format(currentTime);
			cv.put("userID", databasemanager.ReadUserID(this));
			cv.put("day", timeStr);
			cv.put("test_level", level);
			cv.put("test_weight", 1);
			dbWrite.insert("doubleeye_month_day", null, cv);

		} else {
			// AT THE BEGINNING INSERT DATA INTO TABLE
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			Date currentTime = new Date();
			String timeStr = formatter.format(currentTime);
			if (c.getCount() != 0) {
				while (c.moveToNext()) {
					if (c.isLast()) {
						if (c.getString(c.getColumnIndex("day")).equals(
								timeStr)) {
							dbWrite.delete("doubleeye_month_day", "day=?",
									new String[] { c.getString(c
											.getColumnIndex("day")) });
						}
						ContentValues cv = new ContentValues();
						cv.put("userID", databasemanager.ReadUserID(this));
						cv.put("day", timeStr);
						cv.put("test_level", level);
						cv.put("test_weight", 1);
						dbWrite.insert("doubleeye_month_day", null, cv);
					}
				}
			} else {
				ContentValues cv = new ContentValues();
				cv.put("userID", databasemanager.ReadUserID(this));
				cv.put("day", timeStr);
				cv.put("test_level", level);
				cv.put("test_weight", 1);
				dbWrite.insert("doubleeye_month_day", null, cv);
			}

		}
		c.close();
		dbWrite.close();
		databaseread.close();
		helper.close();
	}

	// 保存双眼检测结果到年表
	public void insertDatabaseMonthTestDouble() {
		DBHelper helper = new DBHelper(this);
		SQLiteDatabase databaseread = helper.getReadableDatabase();
		String orderBy = "month";
		Cursor c = databaseread.query("doubleeye_year_month", null, null, null,
				null, null, orderBy);
		SQLiteDatabase dbWrite = helper.getWritableDatabase();
		// 以下要根据起始时间决定每天有多少数据在表中
		if (c.getCount() == 12) {
			while (c.moveToNext()) {
				if (c.isFirst()) {
					dbWrite.delete("doubleeye_year_month", "month=?",
							new String[] { c.getString(c
									.getColumnIndex("month")) });
				}
			}

			ContentValues cv = new ContentValues();
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
			Date currentTime = new Date();
			String timeStr = formatter.format(currentTime);
			cv.put("userID", databasemanager.ReadUserID(this));
			cv.put("month", timeStr);
			cv.put("test_level", level);
			cv.put("test_weight", 1);
			dbWrite.insert("doubleeye_year_month", null, cv);

		} else {
			// AT THE BEGINNING INSERT DATA INTO TABLE
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
			Date currentTime = new Date();
			String timeStr = formatter.format(currentTime);
			if (c.getCount() != 0) {
				while (c.moveToNext()) {
					if (c.isLast()) {
						if (c.getString(c.getColumnIndex("month")).equals(
								timeStr)) {
							dbWrite.delete("doubleeye_year_month", "month=?",
									new String[] { c.getString(c
											.getColumnIndex("month")) });
						}
						ContentValues cv = new ContentValues();
						cv.put("userID", databasemanager.ReadUserID(this));
						cv.put("month", timeStr);
						cv.put("test_level", level);
						cv.put("test_weight", 1);
						dbWrite.insert("doubleeye_year_month", null, cv);
					}

				}
			} else {
				ContentValues cv = new ContentValues();
				cv.put("userID", databasemanager.ReadUserID(this));
				cv.put("month", timeStr);
				cv.put("test_level", level);
				cv.put("test_weight", 1);
				dbWrite.insert("doubleeye_year_month", null, cv);
			}

		}
		c.close();
		dbWrite.close();
		databaseread.close();
		helper.close();
	}

	// 保存左眼检测结果到月表
	public void insertDatabaseDayTestLeft() {
		DBHelper helper = new DBHelper(this);
		SQLiteDatabase databaseread = helper.getReadableDatabase();
		String orderBy = "day";
		Cursor c = databaseread.query("lefteye_month_day", null, null, null,
				null, null, orderBy);
		SQLiteDatabase dbWrite = helper.getWritableDatabase();
		// 以下要根据起始时间决定每天有多少数据在表中
		if (c.getCount() == 30) {
			while (c.moveToNext()) {
				if (c.isFirst()) {
					dbWrite.delete("lefteye_month_day", "day=?",
							new String[] { c.getString(c
									.getColumnIndex("day")) });
				}
			}

			ContentValues cv = new ContentValues();
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			Date currentTime = new Date();
			String timeStr = formatter.format(currentTime);
			cv.put("userID", databasemanager.ReadUserID(this));
			cv.put("day", timeStr);
			cv.put("test_level", level);
			cv.put("test_weight", 1);
			dbWrite.insert("lefteye_month_day", null, cv);

		} else {
			// AT THE BEGINNING INSERT DATA INTO TABLE
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			Date currentTime = new Date();
			String timeStr = formatter.format(currentTime);
			if (c.getCount() != 0) {
				while (c.moveToNext()) {
					// Logged once for every row the cursor visits, before the last-row check.
					Log.e("OK", "123");
					if (c.isLast()) {
						if (c.getString(c.getColumnIndex("day")).equals(
								timeStr)) {
							dbWrite.delete("lefteye_month_day", "day=?",
									new String[] { c.getString(c
											.getColumnIndex("day")) });
						}
						ContentValues cv = new ContentValues();
						cv.put("userID", databasemanager.ReadUserID(this));
						cv.put("day", timeStr);
						cv.put("test_level", level);
						cv.put("test_weight", 1);
						dbWrite.insert("lefteye_month_day", null, cv);
					}
				}
			} else {
				ContentValues cv = new ContentValues();
				cv.put("userID", databasemanager.ReadUserID(this));
				cv.put("day", timeStr);
				cv.put("test_level", level);
				cv.put("test_weight", 1);
				dbWrite.insert("lefteye_month_day", null, cv);
			}

		}
		c.close();
		dbWrite.close();
		databaseread.close();
		helper.close();
	}

	// 保存左眼检测结果到年表
	public void insertDatabaseMonthTestLeft() {
		DBHelper helper = new DBHelper(this);
		SQLiteDatabase databaseread = helper.getReadableDatabase();
		String orderBy = "month";
		Cursor c = databaseread.query("lefteye_year_month", null, null, null,
				null, null, orderBy);
		SQLiteDatabase dbWrite = helper.getWritableDatabase();
		// 以下要根据起始时间决定每天有多少数据在表中
		if (c.getCount() == 12) {
			while (c.moveToNext()) {
				if (c.isFirst()) {
					dbWrite.delete("lefteye_year_month", "month=?",
							new String[] { c.getString(c
									.getColumnIndex("month")) });
				}
			}

			ContentValues cv = new ContentValues();
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
			Date currentTime = new Date();
			String timeStr = formatter.format(currentTime);
			cv.put("userID", databasemanager.ReadUserID(this));
			cv.put("month", timeStr);
			cv.put("test_level", level);
			cv.put("test_weight", 1);
			dbWrite.insert("lefteye_year_month", null, cv);

		} else {
			// AT THE BEGINNING INSERT DATA INTO TABLE
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
			Date currentTime = new Date();
			String timeStr = formatter.format(currentTime);
			if (c.getCount() != 0) {
				while (c.moveToNext()) {
					if (c.isLast()) {
						if (c.getString(c.getColumnIndex("month")).equals(
								timeStr)) {
							dbWrite.delete("lefteye_year_month", "month=?",
									new String[] { c.getString(c
											.getColumnIndex("month")) });
						}
						ContentValues cv = new ContentValues();
						cv.put("userID", databasemanager.ReadUserID(this));
						cv.put("month", timeStr);
						cv.put("test_level", level);
						cv.put("test_weight", 1);
						dbWrite.insert("lefteye_year_month", null, cv);
					}

				}
			} else {
				ContentValues cv = new ContentValues();
				cv.put("userID", databasemanager.ReadUserID(this));
				cv.put("month", timeStr);
				cv.put("test_level", level);
				cv.put("test_weight", 1);
				dbWrite.insert("lefteye_year_month", null, cv);
			}

		}
		// The cursor is closed before the databases and the helper, as in every insert method
		// here.
		c.close();
		dbWrite.close();
		databaseread.close();
		helper.close();
	}
}
