package com.gartetix.companyapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.gartetix.companyapp.R;
import com.gartetix.companyapp.base.PlaceOptions;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Two-level picker. The left list holds regions and the right list holds the entries for the
 * chosen region. itemsByParent maps a left-list position to its right-list items.
 */
public class ViewMiddle extends LinearLayout {
    public ListView primaryList;
    public ListView secondaryList;
    public MiddleCallback changeListener;
    public OptionAdapter primaryAdapter;
    public OptionAdapter secondaryAdapter;
    ArrayList<String> primaryItems = new ArrayList<>();
    LinkedList<String> secondaryItems = new LinkedList<>();
    /**
     * Key i must match row i of PlaceOptions.regionList. The blocks below fill keys 1 to 19 in
     * that fixed order, so reordering either side shows the wrong entries.
     */
    SparseArray<LinkedList<String>> itemsByParent = new SparseArray<>();

    private int primaryIndex = 0;
    private int secondaryIndex = 0;

    public int position = 0;
    String areaName = "区域";

    public ViewMiddle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.two_list, this, true);

        primaryList = (ListView) findViewById(R.id.listView);
        secondaryList = (ListView) findViewById(R.id.second_list);
        setBackgroundColor(getResources().getColor(android.R.color.transparent));

        for (int i = 0; i < PlaceOptions.regionList.length; i++)
            primaryItems.add(PlaceOptions.regionList[i]);
        // Position 0 gets an empty list, so choosing the first region leaves the right list with
        // no entries.
        itemsByParent.put(0, new LinkedList<String>());

        LinkedList<String> values = new LinkedList<>();
        for (int i = 0; i < PlaceOptions.streetListA.length; i++)
            values.add(PlaceOptions.streetListA[i]);
        itemsByParent.put(1, values);

        LinkedList<String> values1 = new LinkedList<>();
        for (int i = 0; i < PlaceOptions.streetListB.length; i++)
            values1.add(PlaceOptions.streetListB[i]);
        itemsByParent.put(2, values1);

        LinkedList<String> values2 = new LinkedList<>();
        for (int i = 0; i < PlaceOptions.streetListC.length; i++)
            values2.add(PlaceOptions.streetListC[i]);
        itemsByParent.put(3, values2);

        LinkedList<String> values3 = new LinkedList<>();
        for (int i = 0; i < PlaceOptions.streetListD.length; i++)
            values3.add(PlaceOptions.streetListD[i]);
        itemsByParent.put(4, values3);

        LinkedList<String> values4 = new LinkedList<>();
        for (int i = 0; i < PlaceOptions.streetListE.length; i++)
            values4.add(PlaceOptions.streetListE[i]);
        itemsByParent.put(5, values4);

        LinkedList<String> values5 = new LinkedList<>();
        for (int i = 0; i < PlaceOptions.streetListF.length; i++)
            values5.add(PlaceOptions.streetListF[i]);
        itemsByParent.put(6, values5);

        LinkedList<String> values6 = new LinkedList<>();
        for (int i = 0; i < PlaceOptions.streetListG.length; i++)
            values6.add(PlaceOptions.streetListG[i]);
        itemsByParent.put(7, values6);

        LinkedList<String> values7 = new LinkedList<>();
        for (int i = 0; i < PlaceOptions.townListA.length; i++)
            values7.add(PlaceOptions.townListA[i]);
        itemsByParent.put(8, values7);

        LinkedList<String> values8 = new LinkedList<>();
        for (int i = 0; i < PlaceOptions.streetListH.length; i++)
            values8.add(PlaceOptions.streetListH[i]);
        itemsByParent.put(9, values8);

        LinkedList<String> values9 = new LinkedList<>();
        for (int i = 0; i < PlaceOptions.streetListI.length; i++)
            values9.add(PlaceOptions.streetListI[i]);
        itemsByParent.put(10, values9);

        LinkedList<String> valuesA = new LinkedList<>();
        for (int i = 0; i < PlaceOptions.streetListJ.length; i++)
            valuesA.add(PlaceOptions.streetListJ[i]);
        itemsByParent.put(11, valuesA);

        LinkedList<String> valuesB = new LinkedList<>();
        for (int i = 0; i < PlaceOptions.townListB.length; i++)
            valuesB.add(PlaceOptions.townListB[i]);
        itemsByParent.put(12, valuesB);

        LinkedList<String> valuesC = new LinkedList<>();
        for (int i = 0; i < PlaceOptions.streetListK.length; i++)
            valuesC.add(PlaceOptions.streetListK[i]);
        itemsByParent.put(13, valuesC);

        LinkedList<String> valuesD = new LinkedList<>();
        for (int i = 0; i < PlaceOptions.districtMinorA.length; i++)
            valuesD.add(PlaceOptions.districtMinorA[i]);
        itemsByParent.put(14, valuesD);

        LinkedList<String> valuesE = new LinkedList<>();
        for (int i = 0; i < PlaceOptions.districtMinorB.length; i++)
            valuesE.add(PlaceOptions.districtMinorB[i]);
        itemsByParent.put(15, valuesE);

        LinkedList<String> valuesF = new LinkedList<>();
        for (int i = 0; i < PlaceOptions.districtMinorC.length; i++)
            valuesF.add(PlaceOptions.districtMinorC[i]);
        itemsByParent.put(16, valuesF);

        LinkedList<String> valuesG = new LinkedList<>();
        for (int i = 0; i < PlaceOptions.districtMinorD.length; i++)
            valuesG.add(PlaceOptions.districtMinorD[i]);
        itemsByParent.put(17, valuesG);

        LinkedList<String> valuesH = new LinkedList<>();
        for (int i = 0; i < PlaceOptions.districtMinorE.length; i++)
            valuesH.add(PlaceOptions.districtMinorE[i]);
        itemsByParent.put(18, valuesH);

        LinkedList<String> valuesI = new LinkedList<>();
        for (int i = 0; i < PlaceOptions.districtMinorF.length; i++)
            valuesI.add(PlaceOptions.districtMinorF[i]);
        itemsByParent.put(19, valuesI);

        primaryAdapter = new OptionAdapter(context, primaryItems, R.drawable.unselect_all_btn, R.drawable.select_all_btn);
        primaryAdapter.setTextSize(17.0F);
        // Restores the left selection quietly before the listener is attached, so start-up sends
        // no change callback.
        primaryAdapter.setSelectedPositionQuietly(primaryIndex);
        primaryList.setAdapter(primaryAdapter);
        primaryAdapter.setSelectionListener(new ViewMiddleCategoryListener(this));

        // Keys run 0 to 19 with no gaps, so the entry count also bounds the valid positions. With
        // the default index 0 this adds nothing.
        if (primaryIndex < itemsByParent.size())
            secondaryItems.addAll(itemsByParent.get(primaryIndex));
        secondaryAdapter = new OptionAdapter(context, secondaryItems, R.drawable.select_item_btn, R.drawable.unselect_item_btn);
        secondaryAdapter.setTextSize(15.0F);
        secondaryAdapter.setSelectedPositionQuietly(secondaryIndex);
        secondaryList.setAdapter(secondaryAdapter);
        secondaryAdapter.setSelectionListener(new ViewMiddleItemListener(this));

        // When the right list is empty, areaName keeps its default "区域".
        if (secondaryIndex < secondaryItems.size())
            areaName = secondaryItems.get(secondaryIndex);
        // The "不限" marker is stripped so only the remaining text is used as the area label.
        if (areaName.contains("不限"))
            areaName = areaName.replace("不限", "");

        primaryList.setSelection(primaryIndex);
        secondaryList.setSelection(secondaryIndex);
        // The right list starts invisible.
        secondaryList.setVisibility(ListView.INVISIBLE);
    }


}
