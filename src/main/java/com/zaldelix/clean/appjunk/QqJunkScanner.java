/*
 * Loads the junk records listed in qq.txt through JunkListReader and sorts them into three lists
 * keyed "图片", "视频" and "其他" by the MIME type guessed from each record's path. All three keys are
 * created before the loop, so callers always get all three lists, possibly empty, even when the
 * read list is empty, and each record lands in exactly one of them.
 */
package com.zaldelix.clean.appjunk;

import android.content.Context;

import com.lhl.log.Logger;
import com.lhl.utils.ObjectUtil;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QqJunkScanner {

    public Map<String, List<AppJunkInfo>> scanCategorized(Context context) {
        List<AppJunkInfo> fileJunkInfoList = new JunkListReader("qq.txt", context).readList();

        Map<String, List<AppJunkInfo>> categorizedResults = new HashMap<>();
        categorizedResults.put("图片", new ArrayList<>());
        categorizedResults.put("视频", new ArrayList<>());
        categorizedResults.put("其他", new ArrayList<>());


        Logger.e("WxClean", "start {0}", "scan");

        if (!ObjectUtil.isEmpty(fileJunkInfoList)) {
            for (AppJunkInfo fileJunkInfo : fileJunkInfoList) {
                // 使用简单的文件扩展名判断文件类型
                String fileName = fileJunkInfo.getPath();
                // The guess uses only the file name's extension; e.g. "/x/clip.mp4" gives
                // "video/mp4" and goes to "视频", while a name with no known extension yields null
                // and goes to "其他".
                String mimeType = URLConnection.guessContentTypeFromName(fileName);

                if (ObjectUtil.isEmpty(mimeType)) {
                    // 如果无法确定类型，归类为其他
                    categorizedResults.get("其他").add(fileJunkInfo);
                } else {
                    if (mimeType.startsWith("video/")) {
                        categorizedResults.get("视频").add(fileJunkInfo);
                    } else if (mimeType.startsWith("image/")) {
                        categorizedResults.get("图片").add(fileJunkInfo);
                    } else {
                        // 除了video和image的其他文件类型
                        categorizedResults.get("其他").add(fileJunkInfo);
                    }
                }
            }
        }
        return categorizedResults;
    }
}
