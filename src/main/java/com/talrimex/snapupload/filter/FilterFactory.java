/*
 * Maps FilterType values to GPUImage filter objects and gives the order in which filter types are
 * offered. getFilterTypes builds a new list on each call, and createFilter builds a new filter
 * object on each call. Only the classes from the gpufilter package receive the Context; the three
 * stock GPUImage filters are built without it. The list holds all 16 FilterType values, each once,
 * in an order that differs from the enum's declaration order, so a list position is not an
 * ordinal.
 */
package com.talrimex.snapupload.filter;

import android.content.Context;

import com.talrimex.snapupload.gpufilter.Filter1977;
import com.talrimex.snapupload.gpufilter.FilterAmaro;
import com.talrimex.snapupload.gpufilter.FilterBrannan;
import com.talrimex.snapupload.gpufilter.FilterEarlybird;
import com.talrimex.snapupload.gpufilter.FilterHefe;
import com.talrimex.snapupload.gpufilter.FilterHudson;
import com.talrimex.snapupload.gpufilter.FilterInkwell;
import com.talrimex.snapupload.gpufilter.FilterLordKelvin;
import com.talrimex.snapupload.gpufilter.FilterNashville;
import com.talrimex.snapupload.gpufilter.FilterSutro;
import com.talrimex.snapupload.gpufilter.FilterValencia;
import com.talrimex.snapupload.gpufilter.FilterWalden;
import com.talrimex.snapupload.gpufilter.FilterXproII;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;

public class FilterFactory {
	/**
	 * The order matches ResourceHelper.getEffectNames shifted by one, because that list starts
	 * with "Origin". For example, name 6 "ToneCurve" pairs with type 5 TONE_CURVE, and name 16
	 * "Sepia" pairs with type 15 SEPIA.
	 */
	public static List<FilterType> getFilterTypes() {
		List<FilterType> filterTypes = new ArrayList<>();
		filterTypes.add(FilterType.I_1977);
		filterTypes.add(FilterType.I_AMARO);
		filterTypes.add(FilterType.I_BRANNAN);
		filterTypes.add(FilterType.I_EARLYBIRD);
		filterTypes.add(FilterType.I_HEFE);
		filterTypes.add(FilterType.TONE_CURVE);
		filterTypes.add(FilterType.CONTRAST);
		filterTypes.add(FilterType.I_WALDEN);
		filterTypes.add(FilterType.I_XPROII);
		filterTypes.add(FilterType.I_HUDSON);
		filterTypes.add(FilterType.I_LORDKELVIN);
		filterTypes.add(FilterType.I_NASHVILLE);
		filterTypes.add(FilterType.I_SUTRO);
		filterTypes.add(FilterType.I_VALENCIA);
		filterTypes.add(FilterType.I_INKWELL);
		filterTypes.add(FilterType.SEPIA);
		return filterTypes;
	}

	public static GPUImageFilter createFilter(Context context,
			FilterType filterType) {
		GPUImageFilter filter;
		switch (filterType) {
		case CONTRAST:
			// GPUImage treats a contrast of 1.0 as unchanged, so 2.0 gives a fixed, stronger
			// contrast rather than one the user can adjust.
			filter = new GPUImageContrastFilter(2.0F);				
			break;			
		case SEPIA:
			filter = new GPUImageSepiaFilter();
			break;
		case TONE_CURVE:
			filter = new GPUImageToneCurveFilter();
			break;
		case I_1977:
			filter = new Filter1977(context);
			break;
		case I_AMARO:
			filter = new FilterAmaro(context);
			break;
		case I_BRANNAN:
			filter = new FilterBrannan(context);
			break;
		case I_EARLYBIRD:
			filter = new FilterEarlybird(context);
			break;
		case I_HEFE:
			filter = new FilterHefe(context);
			break;
		case I_WALDEN:
			filter = new FilterWalden(context);
			break;
		case I_XPROII:
			filter = new FilterXproII(context);
			break;
		case I_HUDSON:
			filter = new FilterHudson(context);
			break;
		case I_LORDKELVIN:
			filter = new FilterLordKelvin(context);
			break;
		case I_NASHVILLE:
			filter = new FilterNashville(context);
			break;
		case I_SUTRO:
			filter = new FilterSutro(context);
			break;
		case I_VALENCIA:
			filter = new FilterValencia(context);
			break;
		case I_INKWELL:
			filter = new FilterInkwell(context);
			break;
		// Every current FilterType value has a case above, so this branch is reached only if a new
		// constant is added to the enum without a matching case here.
		default:
			throw new IllegalStateException("No filter of that type!");
		}

		return filter;
	}
}
