/*
 * Hosts a bottom tab bar of three fragment pages, plus public methods, each taking a View, that
 * open other screens. onCreate builds three lists (fragments, tab titles and tab drawables) and
 * hands them to AbBottomTabView in a single addItemViews call. Suggestion, SoftwareTestResult,
 * HardwareTestResult and MoreConfigure first call DatabaseManager.readIsActive. When it returns
 * false, they show a yes/no dialog whose yes button opens Login instead of the requested screen.
 * The back key sends the task to the background rather than finishing the activity.
 */
package cn.zenvalix.ningbogkm.fragment;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;

import cn.zenvalix.ningbogkm.Data.DatabaseManager;
import cn.zenvalix.ningbogkm.R;
import cn.zenvalix.ningbogkm.buttom_tab.AbBottomTabView;
import cn.zenvalix.ningbogkm.chart.hardware.HardwareTestResult;
import cn.zenvalix.ningbogkm.chart.software.SoftwareTestResult;
import cn.zenvalix.ningbogkm.fragment.chart.FragmentChart;
import cn.zenvalix.ningbogkm.fragment.more.FragmentMore;
import cn.zenvalix.ningbogkm.fragment.test.FragmentTest;
import cn.zenvalix.ningbogkm.more.configure.Configure;
import cn.zenvalix.ningbogkm.more.instruction.Instruction;
import cn.zenvalix.ningbogkm.more.lockscreen.LockScreen;
import cn.zenvalix.ningbogkm.more.manager.Login;
import cn.zenvalix.ningbogkm.more.manager.Revise;
import cn.zenvalix.ningbogkm.test.ColorBlind;
import cn.zenvalix.ningbogkm.test.VisionTest;

import java.util.ArrayList;
import java.util.List;

public class TabActivity extends FragmentActivity {

    private AbBottomTabView mBottomTabView;
    String username;
    /**
     * Created with the activity, and each gated method calls readIsActive(this) on it again, so
     * the login state is checked on every call rather than stored in this class.
     */
    private DatabaseManager databasemanager = new DatabaseManager();
    /**
     * Null until onCreate fills it with six drawables, added as three consecutive pairs to go with
     * the three fragments.
     */
    private List<Drawable> tabDrawables = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab);
        // The tab view comes from activity_tab, so setContentView has to run before this lookup.
        mBottomTabView = findViewById(R.id.mBottomTabView);
        // 设置缓存数为1
        mBottomTabView.getViewPager().setOffscreenPageLimit(1);

        // 创建一些fragment来做页面内容
        FragmentTest page1 = new FragmentTest();
        FragmentChart page2 = new FragmentChart();
        FragmentMore page3 = new FragmentMore();

        // fragment列表
        List<Fragment> mFragments = new ArrayList<Fragment>();
        mFragments.add(page1);
        mFragments.add(page2);
        mFragments.add(page3);

        // tab标题列表
        List<String> tabTexts = new ArrayList<String>();
        // Titles are added in the same order as mFragments: 检测 goes with page1, 报告 with page2 and
        // 更多 with page3.
        tabTexts.add("检测");
        tabTexts.add("报告");
        tabTexts.add("更多");

        // 设置tab文本颜色
        mBottomTabView.setTabTextColor(Color.BLACK);
        // 设置tab选中的文本颜色
        mBottomTabView.setTabSelectColor(Color.rgb(155, 190, 79));
        // 设置tab的背景颜色
        mBottomTabView.setTabBackgroundColor(Color.rgb(230, 230, 230));

        // drawable
        tabDrawables = new ArrayList<Drawable>();
        // Each tab gets two consecutive entries, so a reorder must move both drawables of a pair
        // together to keep them aligned with the titles and fragments.
        tabDrawables.add(getResources().getDrawable(R.drawable.home4800));
        tabDrawables.add(getResources().getDrawable(R.drawable.home4801));
        tabDrawables.add(getResources().getDrawable(R.drawable.check4800));
        tabDrawables.add(getResources().getDrawable(R.drawable.check4801));
        tabDrawables.add(getResources().getDrawable(R.drawable.more4800));
        tabDrawables.add(getResources().getDrawable(R.drawable.more4801));



        // The fragments, titles and drawables are passed together. Adding a page means adding a
        // fragment, a title and a drawable pair at the same position in each list.
        mBottomTabView.addItemViews(tabTexts, mFragments, tabDrawables);
        // 设置padding值
        mBottomTabView.setTabPadding(2, 2, 2, 2);
    }


    /**
     * Only the back key is intercepted. moveTaskToBack(true) moves the whole task behind other
     * apps even if this activity is not the task root, and finish is never called here. Every
     * other key goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 不销毁，后台运行
            moveTaskToBack(true);

        } else {
            return super.onKeyDown(keyCode, event);
        }
        // Reached only for the back key; returning true tells the framework the event was handled.
        return true;
    }

    // 检测视觉
    public void VisionTest(View view) {
        // An explicit intent with no login check, unlike Suggestion and the result screens.
        Intent intent = new Intent();
        intent.setClass(this, VisionTest.class);
        startActivity(intent);

    }

    // 检测色觉
    public void ColorblindTest(View view) {
        // Opens ColorBlind the same way, also without a login check.
        Intent intent = new Intent();
        intent.setClass(this, ColorBlind.class);
        startActivity(intent);
    }

    // 意见反馈
    public void Suggestion(View view) {

        // Only a true result opens Suggestion; anything else falls through to the login prompt.
        // The same branch and dialog text appear in SoftwareTestResult and HardwareTestResult, so
        // a change to this prompt has to be repeated in all three methods.
        if (databasemanager.readIsActive(this) == true) {
            Intent intent = new Intent();
            intent.setClass(this, Suggestion.class);
            startActivity(intent);
        } else {
            // A new dialog with no icon is built and shown on each call. The yes button only
            // starts Login from this activity.
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setIcon(null)
                    .setMessage("登陆之后方能查看，是否登录")
                    .setPositiveButton("是",
                            new DialogInterface.OnClickListener() {
                                // TabActivity.this is needed because a plain this here would be
                                // the anonymous listener, not a Context.
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    Intent intent = new Intent();
                                    intent.setClass(TabActivity.this,
                                            Login.class);
                                    startActivity(intent);
                                }
                            })
                    .setNegativeButton("否",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    // cancel() closes the dialog and leaves the user on the
                                    // current tab with nothing started.
                                    dialog.cancel();

                                }
                            }).create().show();
        }


    }

    // 软件检测结果图表
    public void SoftwareTestResult(View view) {

        // The same login gate as Suggestion, leading to SoftwareTestResult when readIsActive
        // returns true.
        if (databasemanager.readIsActive(this) == true) {
            Intent intent = new Intent();
            intent.setClass(this, SoftwareTestResult.class);
            startActivity(intent);
        } else {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setIcon(null)
                    .setMessage("登陆之后方能查看，是否登录")
                    .setPositiveButton("是",
                            new DialogInterface.OnClickListener() {
                                // Starts Login from the outer activity; this listener does not
                                // open the result screen.
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    Intent intent = new Intent();
                                    intent.setClass(TabActivity.this,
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

    // 硬件检测结果图表
    public void HardwareTestResult(View view) {
        // The same gate again, here for HardwareTestResult.
        if (databasemanager.readIsActive(this) == true) {
            Intent intent = new Intent();
            intent.setClass(this, HardwareTestResult.class);
            startActivity(intent);
        } else {

            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setIcon(null)
                    .setMessage("登陆之后方能查看，是否登录")
                    .setPositiveButton("是",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    Intent intent = new Intent();
                                    intent.setClass(TabActivity.this,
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

    // 使用说明
    public void MoreInstruction(View view) {
        // Instruction opens with no login check.
        Intent intent = new Intent();
        intent.setClass(this, Instruction.class);
        startActivity(intent);
    }

    // 参数配置
    public void MoreConfigure(View view) {
        // A login gate for Configure built like the three above, but with its own dialog title and
        // message.
        if (databasemanager.readIsActive(this) == true) {
            Intent intent = new Intent();
            intent.setClass(this, Configure.class);
            startActivity(intent);
        } else {
            // Only the title and message differ from the other prompts; the yes and no buttons
            // behave the same way.
            new AlertDialog.Builder(this)
                    .setTitle("登陆")
                    .setIcon(null)
                    .setMessage("配置设备需要先登录，是否登录")
                    .setPositiveButton("是",
                            new DialogInterface.OnClickListener() {


                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    Intent intent = new Intent();
                                    intent.setClass(TabActivity.this,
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

    // 锁屏提醒
    public void MoreLockScreen(View view) {
        // LockScreen opens with no login check.
        Intent intent = new Intent();
        intent.setClass(this, LockScreen.class);
        startActivity(intent);
    }

    // 账号管理
    public void MoreAccountManagement(View view) {
        // Revise opens directly, without the readIsActive check that MoreConfigure uses.
        Intent intent = new Intent();
        intent.setClass(this, Revise.class);
        startActivity(intent);
    }

}
