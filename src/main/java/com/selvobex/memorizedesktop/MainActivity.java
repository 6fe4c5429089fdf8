/*
 * Runs the app's main screen: a grid of user-made quick actions loaded from the database, a
 * spinner that switches the grid between three layouts, and a side drawer holding a settings list.
 * The grid's item list is rebuilt from the stored records with an extra add tile at the end, so
 * grid positions line up with record positions. Tapping a tile runs its action by type through
 * ListenerOP, and long-pressing opens a popup to pin the action as a launcher shortcut, rename it,
 * change its icon or delete it. Pinned shortcuts of some types relaunch this activity with a
 * record id, which go_home reads once the records are loaded. onResume reloads the records
 * whenever the screen is shown again after the first time.
 */
package com.selvobex.memorizedesktop;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chu.mylibrary.CustomView.MyTexttview01;
import com.chu.mylibrary.Enity.Chu_Recyle01;
import com.chu.mylibrary.Utils01.DefaultItemDecoration;
import com.chu.mylibrary.adapter.Chu_Recyle_Adapter01;
import com.selvobex.memorizedesktop.AD.ADSDK;
import com.selvobex.memorizedesktop.Enity.Custom_Enums;
import com.selvobex.memorizedesktop.Enity.Function_Design;
import com.selvobex.memorizedesktop.Enity.Recyle01;
import com.selvobex.memorizedesktop.Handle.HandleData;
import com.selvobex.memorizedesktop.Handle.HandleFunction01;
import com.selvobex.memorizedesktop.Handle.ListenerOP;
import com.selvobex.memorizedesktop.Page.AppInfo;
import com.selvobex.memorizedesktop.Page.PicFix;
import com.selvobex.memorizedesktop.Page.Quick_Design;
import com.selvobex.memorizedesktop.Page.Set_Page.Set_main;
import com.selvobex.memorizedesktop.Page.Transform;
import com.selvobex.memorizedesktop.Tools.Recyle_Adapter01;
import com.selvobex.memorizedesktop.Tools.TestArrayAdapter;
import com.selvobex.memorizedesktop.Tools.TestPopupWindow;
import com.selvobex.memorizedesktop.Utils.BaseActivity;
import com.selvobex.memorizedesktop.Utils.MapUtil;
import com.selvobex.memorizedesktop.Utils.MyReceiver;
import com.youyi.imgsdklibrary.PhotoSDK.YYImgSDK;
import com.youyi.imgsdklibrary.data.ImageBean;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnInputConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Implements the title bar callbacks (back opens the drawer, menu shows an ad) and a click
 * listener used for the drawer's exit button.
 */
public class MainActivity extends BaseActivity implements TitleBarView.onItemClickListener, View.OnClickListener {
    private TitleBarView mMainTitlebar;

    private TextView mSetLogin;

    private Button mSetB1;

    private Spinner mMainMode;

    private RoundedImageView mSetImage;

    /**
     * Grid of quick-action tiles; its layout manager is replaced whenever the spinner mode
     * changes.
     */
    private RecyclerView mMainCustom;

    private Recyle_Adapter01 customAdapter;

    /**
     * Replaced on each mode change with a new grid of 3, 2 or 1 columns.
     */
    private GridLayoutManager custom_mLayoutManager;

    /**
     * Mode labels loaded from the R.array.mode resource; spinner index 0, 1 or 2 picks the layout
     * in init_spinner.
     */
    private String[] mStringArray;

    /**
     * Stored quick-action records; index i here matches index i in recyle01List for every tile
     * except the trailing add tile.
     */
    private List<Function_Design> functionDesignList;

    private MyTexttview01 mMainTips;

    private ImageView mReward;


    private RecyclerView mSetItems;

    /**
     * Display items built from functionDesignList in the same order, plus one add tile at the end,
     * so size() - 1 is always the add tile's position.
     */
    private List<Recyle01> recyle01List;

    private LinearLayout mDrawerView;

    private DrawerLayout mMainDrawerLayout;

    /**
     * False until the first onResume, which follows onCreate; that first resume skips reloading
     * because init_custom has just loaded the list.
     */
    private boolean resumedOnce;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quick);

        // Wires all views and listeners, then handles any record id passed in by a pinned
        // shortcut.
        init();
    }

    public void init() {
        mMainTitlebar = findViewById(R.id.main_titlebar);
        mMainTips = findViewById(R.id.main_tips);
        mReward = findViewById(R.id.reward);
        mMainCustom = findViewById(R.id.main_custom);
        mDrawerView = findViewById(R.id.drawer_view);
        mMainDrawerLayout = findViewById(R.id.main_drawer_layout);
        mMainMode = findViewById(R.id.main_mode);

        mMainTitlebar.setOnItemClickListener(this);
        // init_set and init_custom must run before go_home, because go_home looks up the launching
        // record in functionDesignList, which init_custom fills.
        init_set();
        init_custom();
        mReward.setOnClickListener(this);

        go_home();

        // The tips banner stays hidden once the stored flag tips02 has been set.
        if (MemorizeDesktopApplication.getInstance().getBooleanData("tips02")) {
            mMainTips.setVisibility(View.GONE);
        }

        mMainTips.setNewclick(new MyTexttview01.OnclickColorTextListner() {
            @Override
            public void newTextClick(String s) {
                // Only the usage-instructions link in the tips text opens the help dialog; any
                // other tapped span does nothing.
                if (s.contains("点击查看使用说明")) {
                    YYSDK.getInstance().showSure(MainActivity.this, "使用说明",
                            "1.当点击创建的快捷方式无响应时，重新打开此软件就可以正常使用桌面快捷方式。\n2.长按可以进行删除添加等操作。\n3.更改标题后需重新添加至主屏幕，才能使桌面的快捷方式生效", "取消", "确定", true, true, new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // Confirming hides the banner for this session, and once the
                                    // tips01 counter reaches 3 the flag is stored so the banner
                                    // stays hidden on later launches.
                                    mMainTips.setVisibility(View.GONE);
                                    if (HandleData.count("tips01") >= 3) {
                                        MemorizeDesktopApplication.getInstance().setBooleanData("tips02", true);
                                    }

                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {

                                }
                            });
                }
            }

            @Override
            public void newTextClick02(String s) {

            }
        });
    }

    private void go_home() {
        // A missing extra gives 0, so a normal launch returns at once; only shortcuts built for
        // types 3 and 4 put a functionID on the intent.
        Long functionId = getIntent().getLongExtra("functionID", 0);
        if (functionId == 0) return;
        // The id is matched against the loaded records, and only an exact single match runs, so a
        // record deleted after its shortcut was pinned leads to no action.
        List<Function_Design> matches = functionDesignList.stream().filter(elem -> elem.getId() == functionId).collect(Collectors.toList());
        if (matches.size() == 1) {
            // Only types 3 and 4 are handled here, the same types for which addShortCutCompat
            // builds an intent back to this activity.
            switch (matches.get(0).getType()) {
                case "3":
                    ListenerOP.TestNetWork(MainActivity.this);
                    break;
                case "4":
                    ListenerOP.ConnectNetWork(MainActivity.this);
                    break;
            }
        }
    }

    private void init_custom() {
        //添加布局
        custom_mLayoutManager = new GridLayoutManager(this, 3);
        mMainCustom.setLayoutManager(custom_mLayoutManager);
        // Transparent spacing between tiles; the same decoration class is reused in init_set with
        // a smaller first spacing value.
        DefaultItemDecoration defaultItemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.transparent02), 20, 20, 99);
        mMainCustom.addItemDecoration(defaultItemDecoration);

        functionDesignList = MemorizeDesktopApplication.getInstance().queryAll(Function_Design.class);
        // init_list builds recyle01List from the records, and the add tile is appended after it so
        // it is always last.
        init_list();
        recyle01List.add(new Recyle01("", R.drawable.add, 1L));
        customAdapter = new Recyle_Adapter01(MainActivity.this, recyle01List, true, R.drawable.bianhua01);
        mMainCustom.setAdapter(customAdapter);
        customAdapter.setColor(Color.WHITE);

        customAdapter.setClick(new Recyle_Adapter01.onRecyle01Listner() {
            @Override
            public void click(int position) {
                // The last position is the add tile and opens the designer; every other position
                // indexes functionDesignList directly because both lists share order.
                if (position == (recyle01List.size() - 1)) {
                    HandleFunction01.Jump_Common(MainActivity.this, Quick_Design.class);
                } else {
                    // The record's type string picks the action; the message field carries the
                    // target (place, number, address or URL), and type 2 also passes data03 along
                    // with the message.
                    switch (functionDesignList.get(position).getType()) {
                        case "0":
                            ListenerOP.go_where(MainActivity.this, functionDesignList.get(position).getMessage());
                            break;
                        case "1":
                            ListenerOP.CallNumber(MainActivity.this, functionDesignList.get(position).getMessage());
                            break;
                        case "2":
                            ListenerOP.SendMsg(MainActivity.this, functionDesignList.get(position).getMessage(), functionDesignList.get(position).getData03());
                            break;
                        case "3":
                            ListenerOP.TestNetWork(MainActivity.this);
                            break;
                        case "4":
                            ListenerOP.ConnectNetWork(MainActivity.this);
                            break;
                        case "5":
                            Log.d("测试", "测试在此sllsls");
                            ToastUtil.warning("sllsls");
                            ListenerOP.openUrlInBrowser(MainActivity.this, functionDesignList.get(position).getMessage());
                            break;
                        case "6":
                            // Types 6 to 8 pass the application context instead of this activity.
                            ListenerOP.LightSwitch(MemorizeDesktopApplication.getContext());
                            break;
                        case "7":
                            ListenerOP.PicFixed(MemorizeDesktopApplication.getContext(), functionDesignList.get(position).getMessage());
                            break;
                        case "8":
                            ListenerOP.QueryApp(MemorizeDesktopApplication.getContext());
                            break;
                    }
                }
            }

            @Override
            public void longclick(View v, int position) {
                // Refreshes the adapter before acting on the long press.
                customAdapter.setData(recyle01List, false, false);
                // Long-pressing a real tile opens the edit popup at that tile, while long-pressing
                // the add tile opens the designer just like a tap.
                if (position != (recyle01List.size() - 1)) popup_op(v, position);
                else {
                    HandleFunction01.Jump_Common(MainActivity.this, Quick_Design.class);
                }
            }

            @Override
            public void checkclick(boolean b, int position) {

            }
        });

        // Installed last so the spinner listener can use customAdapter, which must already exist
        // when a mode is applied.
        init_spinner();
    }

    private void init_list() {
        // Maps each record to a tile showing its title and its data01 value as the image, keeping
        // record order so positions line up.
        recyle01List = functionDesignList.stream().map(elem -> new Recyle01(elem.getTitle(), elem.getData01(), 1L)).collect(Collectors.toList());

    }

    private void init_spinner() {
        mStringArray = getResources().getStringArray(R.array.mode);
        mMainMode.setAdapter(new TestArrayAdapter(this, mStringArray, Color.WHITE, 18));

        mMainMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Each mode sets column count, text size and item line size together and saves the
                // index as quick_mode; for example index 1 gives 2 columns, size 24 and line size
                // 138.
                switch (i) {
                    case 0:
                        custom_mLayoutManager = new GridLayoutManager(MainActivity.this, 3);
                        mMainCustom.setLayoutManager(custom_mLayoutManager);
                        customAdapter.setSize(16);
                        customAdapter.set_linsize(108);
                        MemorizeDesktopApplication.getInstance().setIntData("quick_mode", i);
                        break;
                    case 1:
                        custom_mLayoutManager = new GridLayoutManager(MainActivity.this, 2);
                        mMainCustom.setLayoutManager(custom_mLayoutManager);
                        customAdapter.setSize(24);
                        customAdapter.set_linsize(138);
                        MemorizeDesktopApplication.getInstance().setIntData("quick_mode", i);
                        break;
                    case 2:
                        custom_mLayoutManager = new GridLayoutManager(MainActivity.this, 1);
                        mMainCustom.setLayoutManager(custom_mLayoutManager);
                        customAdapter.setSize(30);
                        customAdapter.set_linsize(168);
                        MemorizeDesktopApplication.getInstance().setIntData("quick_mode", i);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * 添加 更换等方法
     */
    private void popup_op(View view, int position) {
        // Popup item order is the case order in the click handler below: 0 pin, 1 rename, 2 change
        // icon, 3 delete.
        List<String> items = new ArrayList<>();
        items.add("添加至主屏幕");
        items.add("更改标题");
        items.add("更换图标");

        items.add("删除");
        final TestPopupWindow mWindow = new TestPopupWindow(this, items);
        //解决挡住按钮问题
        mWindow.getContentView().measure(makeDropDownMeasureSpec(mWindow.getWidth()),
                makeDropDownMeasureSpec(mWindow.getHeight()));
        // The popup's content is measured first so its width and height are known before showing;
        // a measured width of 300 gives x_off = -200, shifting it left by two thirds of its width.
        int x_off = -mWindow.getContentView().getMeasuredWidth() * 2 / 3;
        int y_off;
        // For the last position in a list longer than 8 items the popup rises by half of the popup
        // and tile heights together; otherwise by a ninth, e.g. 400 + 200 gives -600 / 9 = -66
        // with integer division.
        if (position == (recyle01List.size() - 1) && recyle01List.size() > 8)
            y_off = -(mWindow.getContentView().getMeasuredHeight() + view.getHeight()) / 2;
        else y_off = -(mWindow.getContentView().getMeasuredHeight() + view.getHeight()) / 9;

        PopupWindowCompat.showAsDropDown(mWindow, view, x_off, y_off, Gravity.START);

        mWindow.setClick(new TestPopupWindow.OnclickListner() {
            @Override
            public void click(int item) {
                switch (item) {
                    case 0:
                        // Pins the tile as a launcher shortcut, using the tile title as label, the
                        // record's data02 as shortcut id and the tile image as an icon file path.
                        addShortCutCompat(MainActivity.this, "s", recyle01List.get(position).getT1(), functionDesignList.get(position).getData02(), (String) recyle01List.get(position).getImg1(),position);
                        break;
                    case 1:
                        update_title(position);
                        break;
                    case 2:
                        choose_gallery(position);
                        break;
                    case 3:
                        // Removes the same index from both lists so they stay aligned; the
                        // database delete reads the record before it is removed from
                        // functionDesignList.
                        recyle01List.remove(position);
                        MemorizeDesktopApplication.getInstance().deleteData(functionDesignList.get(position));
                        functionDesignList.remove(position);
                        customAdapter.setData(recyle01List, "");
                        break;
                }
                // The popup closes after any choice, including choices that open further dialogs.
                mWindow.dismiss();
            }
        });
    }

    private void update_title(int position) {
        // The edit dialog starts with the current title; on confirm, both the tile and the record
        // get the new text, the record is saved again, and only that tile is refreshed.
        YYSDK.getInstance().showEdit(MainActivity.this, "填写标题", "", recyle01List.get(position).getT1(), new OnInputConfirmListener() {
            @Override
            public void onConfirm(String s) {
                recyle01List.get(position).setT1(s);
                functionDesignList.get(position).setTitle(s);
                MemorizeDesktopApplication.getInstance().insertData(functionDesignList.get(position));
                customAdapter.setData(recyle01List, position);
            }
        });
    }

    /**
     * Turns a popup layout size into a MeasureSpec: WRAP_CONTENT becomes UNSPECIFIED so the
     * content takes its natural size, and any other value is measured EXACTLY.
     */
    private static int makeDropDownMeasureSpec(int measureSpec) {
        int mode;
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode);
    }

    //更换图标
    private void choose_gallery(int position) {
        // Builds whose check version starts with HW or HO test the READ_EXTERNAL_STORAGE
        // permission directly, all others use YYPerUtils.hasSD(); either way a missing permission
        // first shows an explanation dialog.
        if (ADSDK.nowCheckVersion.startsWith("HW") || ADSDK.nowCheckVersion.startsWith("HO")) {
            if (!YYPerUtils.checkHasPermission("android.permission.READ_EXTERNAL_STORAGE")) {
                YYSDK.getInstance().showSure(MainActivity.this, "是否允许我们获取存储权限", "为了正常使用更换图标功能，我们需要获取存储权限", "取消", "确定", true, true,
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Confirming the explanation continues to the picker, and
                                // cancelling only shows a short toast.
                                choose_gallery02(position);
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                ToastUtil.info("好吧");
                            }
                        });
            } else {
                choose_gallery02(position);
            }


        } else {
            if (!YYPerUtils.hasSD()) {
                YYSDK.getInstance().showSure(MainActivity.this, "是否允许我们获取存储权限", "为了正常使用更换图标功能，我们需要获取存储权限", "取消", "确定", true, true,
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                choose_gallery02(position);
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                ToastUtil.info("好吧");
                            }
                        });
            } else {
                choose_gallery02(position);
            }
        }
    }

    private void choose_gallery02(int position) {
        // Asks for exactly one picture and passes the app's private files directory as the first
        // argument.
        YYImgSDK.getInstance(this).chosePic(MemorizeDesktopApplication.getContext().getFilesDir() + "/", false, 1, new YYImgSDK.OnPicListener() {
            @Override
            public void result(boolean isOk, String msg, List<ImageBean> list) {
                if (isOk) {
                    // Since one picture was requested, the first result path becomes both the tile
                    // image and the record's data01, which is saved and then refreshed in the
                    // grid.
                    recyle01List.get(position).setImg1(list.get(0).getImagePath());
                    functionDesignList.get(position).setData01(list.get(0).getImagePath());
                    MemorizeDesktopApplication.getInstance().insertData(functionDesignList.get(position));
                    customAdapter.setData(recyle01List, position);
                }
            }
        });
    }


    private void init_set() {
        mSetImage = findViewById(R.id.set_image);
        mSetLogin = findViewById(R.id.set_login);
        mSetItems = findViewById(R.id.set_items);
        mSetB1 = findViewById(R.id.set_b1);

        mSetB1.setOnClickListener(this);
        // The drawer's settings list uses a one-column grid, so it behaves as a vertical list.
        mSetItems.setLayoutManager(new GridLayoutManager(MemorizeDesktopApplication.getContext(), 1));
        DefaultItemDecoration defaultItemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.transparent02), 5, 20, 99);
        mSetItems.addItemDecoration(defaultItemDecoration);

        // One settings row per Set_Enity value, in declaration order, each with its own icon, a
        // shared arrow drawable and its title; row positions 0 to 6 are matched by the click
        // handlers below.
        List<Chu_Recyle01> setlist = Arrays.stream(Custom_Enums.Set_Enity.values()).map(elem -> new Chu_Recyle01(elem.getImgs(), com.chu.mylibrary.R.drawable.set_go, elem.getT1(), "")).collect(Collectors.toList());

        Chu_Recyle_Adapter01 setmAdapter = new Chu_Recyle_Adapter01(MemorizeDesktopApplication.getContext(), setlist, true, R.drawable.bianhua01);
        setmAdapter.set_linsize(45);
        mSetItems.setAdapter(setmAdapter);
        setmAdapter.textcolor(Color.WHITE, Color.WHITE);
        setmAdapter.setClick(new Chu_Recyle_Adapter01.onChu_Recyle01Listner() {
            @Override
            public void click(int position) {
                // Row order: 0 feedback, 1 go_new, 2 privacy policy, 3 service agreement, 4 and 5
                // share screens, 6 the settings page.
                switch (position) {
                    case 0:
                        HandleFunction01.feedback(MainActivity.this);
                        break;
                    case 1:
                        HandleFunction01.go_new(MainActivity.this);
                        break;
                    case 2:
                        // Builds whose check version starts with H0 get a different privacy page
                        // under the same host and app flag.
                        if (ADSDK.nowCheckVersion.startsWith("H0")) {
                            HandleFunction01.Jump_web(MainActivity.this, "《隐私政策》", ADSDK.HOST + "/" + ADSDK.appFlag + "/private_mulin.html");
                        } else {
                            HandleFunction01.Jump_web(MainActivity.this, "《隐私政策》", ADSDK.HOST + "/" + ADSDK.appFlag + "/private.html");
                        }
                        break;
                    case 3:
                        HandleFunction01.Jump_web(MainActivity.this, "《服务协议》", ADSDK.HOST + "/" + ADSDK.appFlag + "/server.html");
                        break;
                    case 4:
                        YYSDK.getInstance().jumpShareList(MainActivity.this);
                        break;
                    case 5:
                        YYSDK.getInstance().jumpShareSDK(MainActivity.this);
                        break;
                    case 6:
                        HandleFunction01.Jump_Common(MainActivity.this, Set_main.class);
                        break;
                }
            }

            @Override
            public void longclick() {
                // A long press on a settings row only refreshes the list and starts no action.
                setmAdapter.setData(setlist, false, false);
            }

            @Override
            public void checkclick(boolean b, int position) {

            }
        });

        // Tapping a row's icon does the same as tapping the row itself, with the same position
        // mapping.
        setmAdapter.setImgClick(new Chu_Recyle_Adapter01.OnChu_Recyle01ImgListner() {
            @Override
            public void click(int position) {
                switch (position) {
                    case 0:
                        HandleFunction01.feedback(MainActivity.this);
                        break;
                    case 1:
                        HandleFunction01.go_new(MainActivity.this);
                        break;
                    case 2:
                        if (ADSDK.nowCheckVersion.startsWith("H0")) {
                            HandleFunction01.Jump_web(MainActivity.this, "《隐私政策》", ADSDK.HOST + "/" + ADSDK.appFlag + "/private_mulin.html");
                        } else {
                            HandleFunction01.Jump_web(MainActivity.this, "《隐私政策》", ADSDK.HOST + "/" + ADSDK.appFlag + "/private.html");
                        }
                        break;
                    case 3:
                        HandleFunction01.Jump_web(MainActivity.this, "《服务协议》", ADSDK.HOST + "/" + ADSDK.appFlag + "/server.html");
                        break;
                    case 4:
                        YYSDK.getInstance().jumpShareList(MainActivity.this);
                        break;
                    case 5:
                        YYSDK.getInstance().jumpShareSDK(MainActivity.this);
                        break;
                    case 6:
                        HandleFunction01.Jump_Common(MainActivity.this, Set_main.class);
                        break;
                }
            }
        });
    }

    @Override
    public void onTitleClick(View view) {
    }


    @Override
    public void onBackClick(View view) {
        // The title bar's back button opens the side drawer rather than leaving the screen.
        mMainDrawerLayout.openDrawer(Gravity.START);
    }

    @Override
    public void onMenuClick(View view) {
        // Shows an ad and, when the ad flow reports back, thanks the user and resets quickcount to
        // 0, whatever the result flag.
        ADSDK.getInstance().showAD(this, false, new ADSDK.OnADFinishListener() {
            @Override
            public void result(boolean b) {
                ToastUtil.info("感谢支持！");
                MemorizeDesktopApplication.getInstance().setIntegerData("quickcount", 0);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the drawer's set_b1 button is registered with this listener; it exits the app.
        if (view.getId() == R.id.set_b1) {
            MemorizeDesktopApplication.getInstance().exit();
        }
    }

    /**
     * Builds the intent a pinned shortcut should fire for the record at position, then passes it
     * to the pinning overload; for type 0 it may return early with a toast and pin nothing.
     */
    public void addShortCutCompat(Context context, String tag, String label, String id, String icon,int position) {
        Intent intent;
        switch (functionDesignList.get(position).getType()) {
            case "0":
                // Type 0 prefers whichever map app is installed, checking the first map app before
                // the second; with neither installed, the stored quick_map status decides.
                if (MapUtil.isGdMapInstalled()) {
                    intent = MapUtil.openGaoDeNavi_(context,functionDesignList.get(position).getMessage());
                } else if (MapUtil.isTencentMapInstalled()) {
                    intent =  MapUtil.openTencentMap_(context, 0.0,0.0,functionDesignList.get(position).getMessage());
                } else {
                    // Status 0 asks the user to try the action on this screen first and returns; 1
                    // and 2 pick the first or second map app's intent, and any other value warns
                    // and returns.
                    if(HandleData.getstatus("quick_map")==0){
                        ToastUtil.warning("先尝试能否在本页面点击成功");
                        return;
                    }else if(HandleData.getstatus("quick_map")==1){
                        intent = MapUtil.openGaoDeNavi_(context,functionDesignList.get(position).getMessage());
                    }else if(HandleData.getstatus("quick_map")==2){
                        intent =  MapUtil.openTencentMap_(context, 0.0,0.0,functionDesignList.get(position).getMessage());
                    }else{
                        ToastUtil.warning("你手机没有高德地图或是腾讯地图，无法添加这个方法至主屏幕！");
                        return;
                    }
                }
                break;
            case "1":
                intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + functionDesignList.get(position).getMessage()));
                break;
            case "2":
                intent = new Intent(Intent.ACTION_SENDTO);
                // The message is the recipient in an smsto URI and data03 becomes the prefilled
                // sms_body.
                intent.setData(Uri.parse("smsto:" + functionDesignList.get(position).getMessage())).putExtra("sms_body", functionDesignList.get(position).getData03());
                break;
            case "3":
            case "4":
                // Types 3 and 4 have no outside target, so the shortcut relaunches this activity
                // with the record id, which go_home turns back into the network action.
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("functionID", functionDesignList.get(position).getId());
                intent.setAction(Intent.ACTION_VIEW);
                // Finishes the current screen as part of building this shortcut.
                finish();
                break;
            case "5":
                Uri uri = Uri.parse(functionDesignList.get(position).getMessage());
                intent = new Intent(Intent.ACTION_VIEW, uri);
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK;
                // an Activity context does not.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                break;
            case "6":
                // Type 6 opens the Transform page with the record id.
                intent = new Intent(this, Transform.class);
                intent.putExtra("functionID", functionDesignList.get(position).getId());
                intent.setAction(Intent.ACTION_VIEW);
                break;
            case "7":
                intent = new Intent(context, PicFix.class);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // Type 7 hands the record's message to PicFix under the key datas.
                intent.putExtra("datas",functionDesignList.get(position).getMessage());
                intent.setAction(Intent.ACTION_VIEW);
                break;
            case "8":
                intent = new Intent(context, AppInfo.class);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                intent.setAction(Intent.ACTION_VIEW);
                break;
            default:
                // Unknown types fall back to a shortcut that opens the designer.
                intent = new Intent(this, Quick_Design.class);
                intent.setAction(Intent.ACTION_VIEW);
                break;
        }

        // The tag argument is not passed on; the pinning overload uses only the intent, label, id
        // and icon.
        addShortCutCompat(context, intent, label, id, icon);

    }

    public void addShortCutCompat(Context context, Intent intent, String label, String id, String icon) {
        ShortcutManager shortcutManager = (ShortcutManager) context.getSystemService(Context.SHORTCUT_SERVICE);
        // Pinning needs launcher support; if the launcher does not support it, only a warning
        // toast appears.
        if (shortcutManager.isRequestPinShortcutSupported()) {
            // The icon is decoded from the file path in icon, and the shortcut id is what lets
            // updateShortcuts later match the pinned shortcut.
            final ShortcutInfo info = new ShortcutInfo.Builder(context, id)
                    .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(icon)))
                    .setShortLabel(label)
                    .setIntent(intent)
                    .build();
            // The broadcast to MyReceiver is the callback the system sends once the shortcut is
            // pinned; FLAG_UPDATE_CURRENT reuses request code 0, so each pin request replaces the
            // previous extras.
            PendingIntent pending = PendingIntent.getBroadcast(context, 0, new Intent(context, MyReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);

            shortcutManager.requestPinShortcut(info, pending.getIntentSender());

            // Registers the result callback on MyReceiver; a true status confirms the pin, and
            // false offers to open settings.
            MyReceiver.click(new MyReceiver.Callback() {
                @Override
                public void result(boolean status) {
                    if (status) {
                        ToastUtil.success("创建成功了");
                        List<ShortcutInfo> shortcuts = new ArrayList<ShortcutInfo>();
                        shortcuts.add(info);
                        // Pushing the ShortcutInfo again under the same id updates an already
                        // pinned shortcut, so a renamed title or changed icon takes effect.
                        shortcutManager.updateShortcuts(shortcuts);
                    } else {
                        YYSDK.getInstance().showSure(context, "是否打开创建桌面快捷权限", "为了正常使用添加至主屏幕的功能，我们需要获取创建桌面快捷权限", "取消", "确定", true, true,
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Copies the app name to the clipboard before opening the
                                        // system's all-applications settings list, where the user
                                        // can search for this app.
                                        MemorizeDesktopApplication.getInstance().CopyToClipboard("记忆桌面");
                                        context.startActivity(new Intent(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS));
                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }
                }
            });
        } else {
            ToastUtil.warning("kk");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title bar's ad menu icon is hidden when mIsGDT is set or the check version starts
        // with HW, and shown otherwise.
        if (ADSDK.mIsGDT) {
            mMainTitlebar.showIvMenu(false);
        } else  {
            Log.d("测试","测试在此"+ADSDK.nowCheckVersion);
            if (ADSDK.nowCheckVersion.startsWith("HW")) {
                mMainTitlebar.showIvMenu(false);
            } else {
                mMainTitlebar.showIvMenu(true);
            }
        }
        int position = MemorizeDesktopApplication.getInstance().getIntData("quick_mode");
        // Selecting the saved mode index lets the spinner listener apply its column count and
        // sizes again.
        mMainMode.setSelection(position);
        // The first resume comes right after onCreate, which has already loaded the list, so it
        // stops here.
        if(!resumedOnce){
            resumedOnce=true;
            return;
        }
        // Later resumes, such as after returning from the designer, reload all records and rebuild
        // the tiles with the add tile appended last, keeping both lists aligned by index.
        functionDesignList = MemorizeDesktopApplication.getInstance().queryAll(Function_Design.class);
        init_list();
        recyle01List.add(new Recyle01("", R.drawable.add, 1L));
        customAdapter.setData(recyle01List,"");
    }

}
