/*
 * Two-level area picker: the primary list shows region names from PlaceOptions.regionList and the
 * secondary list shows the sub-areas stored for the chosen region. Sub-area lists are copied from
 * PlaceOptions arrays into itemsByParent under keys 0 to 19, where key i belongs to primary row i
 * and key 0 holds an empty list. At start the row at primaryIndex is marked and its list is copied
 * into secondaryItems, the data of the secondary list. Selections on the two lists go to
 * ViewMiddleCategoryListener and ViewMiddleItemListener, each given this view, and areaName holds
 * the label of the picked sub-area.
 */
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

public class ViewMiddle extends LinearLayout {
    /**
     * Both lists and both adapters are public, so code outside the view can reach them directly.
     */
    public ListView primaryList;
    public ListView secondaryList;
    public MiddleCallback changeListener;
    public OptionAdapter primaryAdapter;
    public OptionAdapter secondaryAdapter;
    ArrayList<String> primaryItems = new ArrayList<>();
    /**
     * Sub-areas currently shown in the secondary list, filled from itemsByParent.
     */
    LinkedList<String> secondaryItems = new LinkedList<>();
    /**
     * Maps a primary row index to its sub-area list; the keys are contiguous from 0, so size()
     * also bounds the valid indexes.
     */
    SparseArray<LinkedList<String>> itemsByParent = new SparseArray<>();

    /**
     * Starting rows for the two lists; both begin at the first row.
     */
    private int primaryIndex = 0;
    private int secondaryIndex = 0;

    public int position = 0;
    /**
     * Default label, kept when no sub-area is found at start.
     */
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
        // Key 0 gets an empty list, so primary row 0 has no sub-areas.
        itemsByParent.put(0, new LinkedList<String>());

        // Each block below copies one PlaceOptions array into a fresh list and files it under the
        // next key, 1 through 19; the primary row with the same index shows that list.
        LinkedList<String> nankaiAreas = new LinkedList<>();
        for (int i = 0; i < PlaceOptions.streetListA.length; i++)
            nankaiAreas.add(PlaceOptions.streetListA[i]);
        itemsByParent.put(1, nankaiAreas);

        LinkedList<String> hexiAreas = new LinkedList<>();
        for (int i = 0; i < PlaceOptions.streetListB.length; i++)
            hexiAreas.add(PlaceOptions.streetListB[i]);
        itemsByParent.put(2, hexiAreas);

        LinkedList<String> hedongAreas = new LinkedList<>();
        for (int i = 0; i < PlaceOptions.streetListC.length; i++)
            hedongAreas.add(PlaceOptions.streetListC[i]);
        itemsByParent.put(3, hedongAreas);

        LinkedList<String> hebeiAreas = new LinkedList<>();
        for (int i = 0; i < PlaceOptions.streetListD.length; i++)
            hebeiAreas.add(PlaceOptions.streetListD[i]);
        itemsByParent.put(4, hebeiAreas);

        LinkedList<String> tangguAreas = new LinkedList<>();
        for (int i = 0; i < PlaceOptions.streetListE.length; i++)
            tangguAreas.add(PlaceOptions.streetListE[i]);
        itemsByParent.put(5, tangguAreas);

        LinkedList<String> hepingAreas = new LinkedList<>();
        for (int i = 0; i < PlaceOptions.streetListF.length; i++)
            hepingAreas.add(PlaceOptions.streetListF[i]);
        itemsByParent.put(6, hepingAreas);

        LinkedList<String> hongqiaoAreas = new LinkedList<>();
        for (int i = 0; i < PlaceOptions.streetListG.length; i++)
            hongqiaoAreas.add(PlaceOptions.streetListG[i]);
        itemsByParent.put(7, hongqiaoAreas);

        LinkedList<String> xiqingAreas = new LinkedList<>();
        for (int i = 0; i < PlaceOptions.townListA.length; i++)
            xiqingAreas.add(PlaceOptions.townListA[i]);
        itemsByParent.put(8, xiqingAreas);

        LinkedList<String> beichenAreas = new LinkedList<>();
        for (int i = 0; i < PlaceOptions.streetListH.length; i++)
            beichenAreas.add(PlaceOptions.streetListH[i]);
        itemsByParent.put(9, beichenAreas);

        LinkedList<String> devZoneAreas = new LinkedList<>();
        for (int i = 0; i < PlaceOptions.streetListI.length; i++)
            devZoneAreas.add(PlaceOptions.streetListI[i]);
        itemsByParent.put(10, devZoneAreas);

        LinkedList<String> dongliAreas = new LinkedList<>();
        for (int i = 0; i < PlaceOptions.streetListJ.length; i++)
            dongliAreas.add(PlaceOptions.streetListJ[i]);
        itemsByParent.put(11, dongliAreas);

        LinkedList<String> jinnanAreas = new LinkedList<>();
        for (int i = 0; i < PlaceOptions.townListB.length; i++)
            jinnanAreas.add(PlaceOptions.townListB[i]);
        itemsByParent.put(12, jinnanAreas);

        LinkedList<String> dagangAreas = new LinkedList<>();
        for (int i = 0; i < PlaceOptions.streetListK.length; i++)
            dagangAreas.add(PlaceOptions.streetListK[i]);
        itemsByParent.put(13, dagangAreas);

        LinkedList<String> wuqingAreas = new LinkedList<>();
        for (int i = 0; i < PlaceOptions.districtMinorA.length; i++)
            wuqingAreas.add(PlaceOptions.districtMinorA[i]);
        itemsByParent.put(14, wuqingAreas);

        LinkedList<String> baodiAreas = new LinkedList<>();
        for (int i = 0; i < PlaceOptions.districtMinorB.length; i++)
            baodiAreas.add(PlaceOptions.districtMinorB[i]);
        itemsByParent.put(15, baodiAreas);

        LinkedList<String> jinghaiAreas = new LinkedList<>();
        for (int i = 0; i < PlaceOptions.districtMinorC.length; i++)
            jinghaiAreas.add(PlaceOptions.districtMinorC[i]);
        itemsByParent.put(16, jinghaiAreas);

        LinkedList<String> jixianAreas = new LinkedList<>();
        for (int i = 0; i < PlaceOptions.districtMinorD.length; i++)
            jixianAreas.add(PlaceOptions.districtMinorD[i]);
        itemsByParent.put(17, jixianAreas);

        LinkedList<String> hanguAreas = new LinkedList<>();
        for (int i = 0; i < PlaceOptions.districtMinorE.length; i++)
            hanguAreas.add(PlaceOptions.districtMinorE[i]);
        itemsByParent.put(18, hanguAreas);

        LinkedList<String> ningheAreas = new LinkedList<>();
        for (int i = 0; i < PlaceOptions.districtMinorF.length; i++)
            ningheAreas.add(PlaceOptions.districtMinorF[i]);
        itemsByParent.put(19, ningheAreas);

        primaryAdapter = new OptionAdapter(context, primaryItems, R.drawable.unselect_all_btn, R.drawable.select_all_btn);
        primaryAdapter.setTextSize(17.0F);
        // Marks the starting row on the adapter before it is attached to the list.
        primaryAdapter.setSelectedPositionQuietly(primaryIndex);
        primaryList.setAdapter(primaryAdapter);
        primaryAdapter.setSelectionListener(new ViewMiddleCategoryListener(this));

        // The size check guards the lookup; with primaryIndex 0 this copies key 0's empty list, so
        // secondaryItems starts empty.
        if (primaryIndex < itemsByParent.size())
            secondaryItems.addAll(itemsByParent.get(primaryIndex));
        // secondaryItems is passed as the data for the second list.
        secondaryAdapter = new OptionAdapter(context, secondaryItems, R.drawable.select_item_btn, R.drawable.unselect_item_btn);
        secondaryAdapter.setTextSize(15.0F);
        secondaryAdapter.setSelectedPositionQuietly(secondaryIndex);
        secondaryList.setAdapter(secondaryAdapter);
        secondaryAdapter.setSelectionListener(new ViewMiddleItemListener(this));

        // With secondaryItems empty at start, this check fails and areaName keeps its default.
        if (secondaryIndex < secondaryItems.size())
            areaName = secondaryItems.get(secondaryIndex);
        // Strips the no-limit marker from the label, e.g. an entry "X不限" gives "X" and a bare "不限"
        // gives an empty name.
        if (areaName.contains("不限"))
            areaName = areaName.replace("不限", "");

        // Scrolls both lists to their starting rows.
        primaryList.setSelection(primaryIndex);
        secondaryList.setSelection(secondaryIndex);
        // The secondary list stays hidden, still taking its layout space, until something makes it
        // visible.
        secondaryList.setVisibility(ListView.INVISIBLE);
    }


}
