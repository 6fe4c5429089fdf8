/*
 * Presents the fixed set of quick actions from Custom_Enums.Function_Design as a searchable
 * one-column list and runs the chosen action through Design_OP. init builds one entry per enum
 * constant, attaches the adapter, and registers the click, long-press and search callbacks. Search
 * and long press swap the displayed subset and filterList together. Click_op then reads the tapped
 * entry's getT1 text from filterList to pick the action. The network-connect action first checks
 * the CHANGE_WIFI_STATE runtime permission.
 */
package com.selvobex.memorizedesktop.Page;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chu.mylibrary.Enity.Chu_Recyle01;
import com.chu.mylibrary.Utils01.DefaultItemDecoration;
import com.chu.mylibrary.adapter.Chu_Recyle_Adapter01;
import com.selvobex.memorizedesktop.CustomView.GuideView;
import com.selvobex.memorizedesktop.Enity.Custom_Enums;
import com.selvobex.memorizedesktop.Handle.Design_OP;
import com.selvobex.memorizedesktop.R;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.View.searchview.YYTitleSearchView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class Quick_Design extends AppCompatActivity implements TitleBarView.onItemClickListener, View.OnClickListener {
    private TitleBarView mDesignTitlebar;
    private YYTitleSearchView mDesignSearch;
    private RecyclerView mDesginCustom;
    private ImageView mDesignSearchopen;
    private GuideView guideView;
    private List<Chu_Recyle01> chuRecyle01List;
    private List<Chu_Recyle01> filterList;
    private Chu_Recyle_Adapter01 mAdapter;
    /**
     * Request code passed with the CHANGE_WIFI_STATE permission request, so a result for this
     * request can be told apart from others.
     */
    private static final int MY_PERMISSIONS_REQUEST_WIFI_CHANGE=100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quick_design);
        init();
    }

    public  void init(){
        mDesignTitlebar=findViewById(R.id.design_titlebar);
        mDesignSearch=findViewById(R.id.design_search);
        mDesginCustom=findViewById(R.id.desgin_custom);
        mDesignSearchopen=findViewById(R.id.design_searchopen);
        mDesignTitlebar.setOnItemClickListener(this);
        mDesignSearchopen.setOnClickListener(this);
        // Creates one entry per enum constant in declaration order, holding its image and getT1
        // text. The third value is left empty because actions are chosen by text, not by an id.
        chuRecyle01List= Arrays.stream(Custom_Enums.Function_Design.values()).map(x-> new Chu_Recyle01(x.getImgs(),x.getT1(),""))
                .collect(Collectors.toList());
        GridLayoutManager manager=new GridLayoutManager(this,1);
        mDesginCustom.setLayoutManager(manager);
        DefaultItemDecoration decoration =new  DefaultItemDecoration(this.getResources().getColor(R.color.transparent02) ,10,20,99);
        mDesginCustom.addItemDecoration(decoration);
        mAdapter=new Chu_Recyle_Adapter01(this,chuRecyle01List,true,R.drawable.bianhua01);
        mDesginCustom.setAdapter(mAdapter);
        mAdapter.textcolor(Color.TRANSPARENT,Color.WHITE);
        // filterList always holds what the adapter currently shows. Click_op indexes into
        // it, so every setData call must also reassign it.
        filterList=chuRecyle01List;

        //点击事件
        mAdapter.setClick(new Chu_Recyle_Adapter01.onChu_Recyle01Listner() {
            @Override
            public void click(int position) {
                Click_op(position);
            }

            @Override
            public void longclick() {
                // Long press restores the full list and keeps filterList in step with the adapter.
                filterList=chuRecyle01List;
                mAdapter.setData(chuRecyle01List,false,false);
            }

            @Override
            public void checkclick(boolean ischeck, int position) {

            }
        });

        mDesignSearch.setOnQueryTextListener(new YYTitleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Log.d("测试","测试在此"+newText);
                Log.d("SimpleSearchView", "Text changed:" + newText);
                // Rebuilt from the full list on each change, so deleting characters widens the
                // result again. The match is a case-sensitive substring test on getT1, and an
                // empty query keeps all entries.
                List<Chu_Recyle01> list =new ArrayList<>();
                for (Chu_Recyle01 recyle01:chuRecyle01List){
                    if (recyle01.getT1().contains(newText)||recyle01.equals(newText)){
                        list.add(recyle01);
                    }
                }
                filterList=list;
                mAdapter.setData(list,newText);

                return false;
            }

            @Override
            public boolean onQueryTextCleared() {
                filterList=chuRecyle01List;
                mAdapter.setData(chuRecyle01List,"");
                return false;
            }
        });



    }


    /**
     * Dispatches on the entry's text rather than its position, so it still finds the right action
     * when the list is filtered. Each case label must match an enum getT1 value exactly, and any
     * text without a case does nothing.
     */
    private void Click_op(int position){
        switch (filterList.get(position).getT1()){
            case "导航":
                Design_OP.Navigation(Quick_Design.this);
                break;
            case "打电话":
                Design_OP.Call(Quick_Design.this);
                break;
            case "发短信":
                Design_OP.Send(Quick_Design.this);
                break;
            case "固定图片":
                Design_OP.PicFixed(Quick_Design.this);
                break;
            case "跳转浏览器":
                Design_OP.OpenUri(Quick_Design.this);
                break;
            case "本机软件搜索":
                Design_OP.ToAppinfo(Quick_Design.this);
                break;
            case "手电筒开关":
                // This toggle is the only action called without passing the activity as context.
                Design_OP.LightSwitch();
                break;
            case "自测网络":
                Design_OP.TestNetWork(Quick_Design.this);
                break;
            case "连接网络":
                // CHANGE_WIFI_STATE is checked at run time. When it is not yet granted, only the
                // permission request is made and Connect_NetWork is not called on this tap, so the
                // user has to tap again after granting.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CHANGE_WIFI_STATE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CHANGE_WIFI_STATE},
                            MY_PERMISSIONS_REQUEST_WIFI_CHANGE);
                }else {

                    Design_OP.Connect_NetWork(Quick_Design.this);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onBackClick(View view) {
        this.finish();
    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void onMenuClick(View view) {
        // The menu button only shows a toast.
        ToastUtil.success("到时候设置保存的");
    }

    /**
     * Builds a large, centered white caption and shows it in a GuideView anchored to view. The
     * overlay has a rectangular cut-out, a shadow background, and the caption placed toward the
     * right-bottom.
     */
    private void setGuideView(View view, String text) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextColor( getResources().getColor(R.color.white));
        textView.setTextSize(30);
        textView.setGravity(Gravity.CENTER);

        // The result is stored in the field because the click callback hides the overlay through
        // guideView. The callback can only run after build has assigned it and show has displayed
        // it.
        guideView = GuideView.Builder
                .newInstance(this)
                .setTargetView(view)
                .setCustomGuideView(textView)
                .setDirection(GuideView.Direction.RIGHT_BOTTOM)
                .setShape(GuideView.MyShape.RECTANGULAR)  // 设置透明区的形状
                .setBgColor(getResources().getColor(R.color.shadow))
                .setOnclickListener(new GuideView.OnClickCallback() {
                    @Override
                    public void onClickedGuideView() {
                        guideView.hide();
                    }
                })
                .build();

        guideView.show();

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // The search icon opens the search bar, whose callbacks then drive the filtering.
            case R.id.design_searchopen:
                mDesignSearch.showSearch();
                break;
            default:
                break;
        }

    }
}
