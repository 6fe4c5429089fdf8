/*
 * Lists the device's installed apps in a searchable one-column grid and launches the app the user
 * taps. init wires the views and shows a loading view, loads the app list on a background
 * executor, then switches back to the UI thread to hand the list to the adapter. The unfiltered
 * entries live in list and the shown subset in filterList. The search callbacks and long press
 * replace filterList together with the adapter data, so click positions index the same items the
 * adapter shows. start turns the tapped entry's package into an explicit launcher intent.
 */
package com.selvobex.memorizedesktop.Page;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chu.mylibrary.Enity.Chu_Recyle01;
import com.chu.mylibrary.ToolsView.Chu_Loading;
import com.chu.mylibrary.Utils01.DefaultItemDecoration;
import com.chu.mylibrary.adapter.Chu_Recyle_Adapter01;
import com.selvobex.memorizedesktop.MemorizeDesktopApplication;
import com.selvobex.memorizedesktop.R;
import com.selvobex.memorizedesktop.Utils.BaseActivity;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.View.searchview.YYTitleSearchView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class AppInfo extends BaseActivity implements TitleBarView.onItemClickListener {
    private TitleBarView mAllinfoTitlebar;
    private RecyclerView mAllindoCustom;
    private YYTitleSearchView mAllinfoSearchView;
    private Chu_Recyle_Adapter01 mAdapter;
    /**
     * Full unfiltered entry list. It starts empty for the adapter's constructor and init_list
     * replaces the whole object on the background thread, so other code must read the field rather
     * than keep an old reference.
     */
    private List<Chu_Recyle01> list=new ArrayList<>();
    private List<com.selvobex.memorizedesktop.Enity.AppInfo> appInfoList=new ArrayList<>();
    /**
     * Items the adapter currently shows, which click positions index into. It is first assigned
     * when the background load completes, then again on each search change, clear or long press.
     */
    private List<Chu_Recyle01> filterList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_info);
        init();
    }

    public  void init(){
        mAllinfoTitlebar=findViewById(R.id.allinfo_titlebar);
        mAllindoCustom=findViewById(R.id.allindo_custom);
        mAllinfoSearchView=findViewById(R.id.allinfo_search_view);


        mAllinfoTitlebar.setOnItemClickListener(this);


        GridLayoutManager manager=new GridLayoutManager(this,1);
        mAllindoCustom.setLayoutManager(manager);

        DefaultItemDecoration decoration =new  DefaultItemDecoration(getResources().getColor(R.color.white) ,15,15,99);
        mAllindoCustom.addItemDecoration(decoration);

        mAdapter=new Chu_Recyle_Adapter01(this,list,true,R.drawable.bianhua02);
        mAdapter.textcolor(Color.TRANSPARENT,Color.WHITE);

        mAllindoCustom.setAdapter(mAdapter);




        // The loading view stays up until the UI-thread callback below has set the list and
        // dismisses it.
        Chu_Loading.getInstance(this).show();
        BackgroundExecutor.execute(() -> {
            // Runs off the main thread. The adapter and the loading view are only touched inside
            // runOnUiThread, because view updates must happen on the UI thread.
            appInfoList = MemorizeDesktopApplication.getInstance().getInstalledAppList(MemorizeDesktopApplication.getInstance().getApplicationContext());
            init_list();
            runOnUiThread(() -> {
                filterList=list;
                mAdapter.setData(list,"");
                Chu_Loading.getInstance(this).dismiss();
            });
        });

        mAdapter.setClick(new Chu_Recyle_Adapter01.onChu_Recyle01Listner() {
            @Override
            public void click(int position) {
                // getT2 of the tapped entry is passed to start as the package to launch.
                start(filterList.get(position).getT2());
                Log.d("测试","测试在此"+filterList.get(position).getT1());
                Log.d("测试","测试在此"+filterList.get(position).getT2());
            }

            @Override
            public void longclick() {
                filterList=list;
                mAdapter.setData(list,false,false);
            }

            @Override
            public void checkclick(boolean ischeck, int position) {

            }
        });


        mAllinfoSearchView.setOnQueryTextListener(new YYTitleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {

                return false;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                // Builds a fresh list on each keystroke from the full list, so narrowing and
                // widening the query both work. contains is case-sensitive, and an empty query
                // matches every entry.
                List<Chu_Recyle01> filtered =new ArrayList<>();
                for (Chu_Recyle01 recyle01:list){
                    if (recyle01.getT1().contains(text)||recyle01.equals(text)){
                        filtered.add(recyle01);
                    }
                }
                filterList=filtered;
                mAdapter.setData(filtered,text);
                return false;
            }
            @Override
            public boolean onQueryTextCleared() {
                filterList=list;
                mAdapter.setData(list,"");

                return false;
            }
        });

    }


    /**
     * Queries activities that answer MAIN plus LAUNCHER within pkg, takes the first one and starts
     * it by an explicit ComponentName. FLAG_ACTIVITY_NEW_TASK opens it in its own task. If the
     * package has no launcher activity, the list is empty and iterator().next() throws
     * NoSuchElementException. The catch then shows a warning toast instead of crashing.
     */
    private void start(String pkg){
        final PackageManager pm = getPackageManager();
        Intent packageIntent = new Intent(Intent.ACTION_MAIN, null);
        packageIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        packageIntent.setPackage(pkg);

        List<ResolveInfo> info = pm.queryIntentActivities(packageIntent, 0);
        try {
            ResolveInfo resolveInfo = info.iterator().next();
            if (resolveInfo != null) {
                String className = resolveInfo.activityInfo.name;

                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ComponentName cn = new ComponentName(pkg, className);
                intent.setComponent(cn);
                startActivity(intent);
            }else {
                ToastUtil.err("jjjj");
            }
        }catch (Exception e){
            ToastUtil.warning("无法打开此应用");
            e.printStackTrace();
        }
    }

    private void init_list(){
        // Maps each app's icon, label and package name into one adapter entry, keeping the order
        // that getInstalledAppList returned.
        list= appInfoList.stream().map(app->new Chu_Recyle01(app.icon,app.label,app.package_name))
                .collect(Collectors.toList());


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
        // The menu button opens the search bar whose callbacks drive the filtering above.
        mAllinfoSearchView.showSearch();
    }
}
