/*
 * Sorts ImageDetail items by their date strings in descending order by swapping the arguments to
 * String.compareTo.
 */
package com.talrimex.snapupload.filter;

import com.talrimex.snapupload.item.ImageDetail;

import java.util.Comparator;

public class ImageDateComparator implements Comparator<ImageDetail> {
	public int compareByDateDesc(ImageDetail first,
			ImageDetail second) {
		return second.getDate().compareTo(first.getDate());
	}

	@Override
	public int compare(ImageDetail first, ImageDetail second) {
		return compareByDateDesc(first, second);
	}
}
