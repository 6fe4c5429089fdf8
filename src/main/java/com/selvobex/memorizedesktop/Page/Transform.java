/*
 * Acts as a pass-through activity for a stored function chosen by the "functionID" intent extra.
 * It loads every Function_Design record, finds the one with that id and, for type "6", toggles the
 * light and closes itself.
 */
package com.selvobex.memorizedesktop.Page;

import android.os.Bundle;

import com.selvobex.memorizedesktop.Enity.Function_Design;
import com.selvobex.memorizedesktop.Handle.ListenerOP;
import com.selvobex.memorizedesktop.MemorizeDesktopApplication;
import com.selvobex.memorizedesktop.R;
import com.selvobex.memorizedesktop.Utils.BaseActivity;

import java.util.List;
import java.util.stream.Collectors;

public class Transform extends BaseActivity {

    private List<Function_Design> functionDesignList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transform);
        // All records are loaded before go_home, which only searches this in-memory list.
        functionDesignList = MemorizeDesktopApplication.getInstance().queryAll(Function_Design.class);
        go_home();
    }

    private void go_home(){
        Long functionId =getIntent().getLongExtra("functionID",0L);
        // An id of 0, which is also what an absent extra yields, runs nothing and leaves the
        // activity open.
        if (functionId==0L){
        }else {
            List<Function_Design> functionDesigns=functionDesignList.stream().filter(x->x.getId()==functionId).collect(Collectors.toList());
            // Only an exact single match runs. No match, several matches, or any type other than
            // "6" leave the activity open without doing anything.
            if (functionDesigns.size()==1) {
                switch (functionDesigns.get(0).getType()) {
                    case "6"://电筒
                        ListenerOP.LightSwitch(MemorizeDesktopApplication.getContext());
                        finish();
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
