package com.talrimex.snapupload.filter;

import com.talrimex.snapupload.item.ImageDetail;

import java.util.Comparator;

public class ImageDateComparator implements Comparator {
	public int compareByDateDesc(ImageDetail paramPhotoInfo1,
			ImageDetail paramPhotoInfo2) {
		String str1 = paramPhotoInfo1.getDate();
		String str2 = paramPhotoInfo2.getDate();
		return str2.compareTo(str1);
	}

	@Override
	public int compare(Object paramObject1, Object paramObject2) {
		ImageDetail localPhotoInfo1 = (ImageDetail) paramObject1;
		ImageDetail localPhotoInfo2 = (ImageDetail) paramObject2;
		return compareByDateDesc(localPhotoInfo1, localPhotoInfo2);
	}
}
