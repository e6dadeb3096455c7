/*
 * Splits photos into batches of at most 300. It first cuts runs of consecutive photos with the
 * same status, skipping older photos, and then greedily merges neighbouring runs while the
 * combined size stays within 300.
 */
package com.vallalia.lvtu.album;

import com.vallalia.lvtu.model.LocalPhoto;

import java.util.ArrayList;
import java.util.List;

class PhotoGrouper {

	static List<List<LocalPhoto>> groupByDay(List<LocalPhoto> list) {
		int i = 1;
		ArrayList<List<LocalPhoto>> alist1 = new ArrayList<List<LocalPhoto>>();
		ArrayList<List<LocalPhoto>> alist = new ArrayList<List<LocalPhoto>>();
		List<LocalPhoto> arraylist = null;
		int status = 0;
		for (int j = 0; j < list.size(); j++) {
			LocalPhoto localphoto = list.get(j);
			// 只处理2007-01-01（北京时间）之后拍摄的照片
			if (localphoto.dateTaken > 1167580800000L) {
				boolean flag1;
				// A new run starts when the status changes or when the current run already holds
				// 300 photos.
				if (localphoto.status == status && arraylist.size() != 300) {
					flag1 = false;
				} else {
					status = localphoto.status;
					arraylist = new ArrayList<LocalPhoto>();
					flag1 = true;
				}
				arraylist.add(localphoto);
				if (flag1)
					alist.add(arraylist);
			}
		}
		// 合并相邻分组，每组最多300张
		List<LocalPhoto> obj = null;
		if (alist.size() > 0)
			obj = alist.get(0);
		for (; i < alist.size(); i++) {
			List<LocalPhoto> arraylist1 = alist.get(i);
			// Example: runs of 120, 150 and 80 merge to 270; adding 80 would make 350, so the 270
			// batch is emitted and 80 becomes the new accumulator.
			if (obj.size() + arraylist1.size() <= 300) {
				obj.addAll(arraylist1);
				arraylist1 = obj;
			} else {
				alist1.add(obj);
			}
			obj = arraylist1;
		}

		if (obj != null)
			alist1.add(obj);
		return alist1;
	}
}
