/*
 * Loads province and city lists from the city.json asset on a background thread and posts them in
 * a 103 CitiesEvent. The file is first read fully into a string, then parsed with org.json. Each
 * element of citylist gives a province name under p and its city names under n inside the c array.
 * The two posted lists are index-aligned, so cities.get(i) belongs to provinces.get(i).
 */
package com.belnetix.handler;

import com.belnetix.model.event.CitiesEvent;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CityLoadThread extends Thread {

    final DataLoader service;

    CityLoadThread(DataLoader service) {
        this.service = service;
    }


    @Override
    public final void run() {
        //从assets中获取城市信息
        StringBuilder content = new StringBuilder();
        InputStream stream = null;
        try {
            stream = service.context.getAssets().open("city.json");
            byte[] buffer = new byte[1024];
            int startIndex;
            // read returns the number of bytes it filled, or -1 at end of stream, and only that
            // many bytes are decoded from the buffer.
            while ((startIndex = stream.read(buffer)) != -1) {
                content.append(new String(buffer, 0, startIndex, "UTF-8"));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (stream != null)
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        // If reading failed, content is partial or empty, and the parse error is then caught below
        // so no event is posted at all.
        try {
            JSONObject json = new JSONObject(content.toString());
            JSONArray jsonArray = json.getJSONArray("citylist");
            //获取省份
            List<List<String>> citiesTemp = new ArrayList<>();
            List<String> privinceTemp = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject job = jsonArray.getJSONObject(i);
                privinceTemp.add(job.getString("p"));
                //从每province提取对应的city放进去
                List<String> cityTemp = new ArrayList<>();
                // The city list is added before its cities are parsed, so a failure inside one
                // province still leaves an entry and keeps provinces and cities aligned by index.
                citiesTemp.add(cityTemp);
                try {
                    JSONArray jsonArray2 = job.getJSONArray("c");
                    for (int j = 0; j < jsonArray2.length(); j++) {
                        JSONObject job2 = jsonArray2.getJSONObject(j);
                        cityTemp.add(job2.getString("n"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            EventBus.getDefault().post(new CitiesEvent(103).setProvinces(privinceTemp, citiesTemp));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
