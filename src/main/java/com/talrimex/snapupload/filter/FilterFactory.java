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
	public static List<FilterType> getFilterTypes() {
		List localArrayList = new ArrayList();
		localArrayList.add(FilterType.I_1977);
		localArrayList.add(FilterType.I_AMARO);
		localArrayList.add(FilterType.I_BRANNAN);
		localArrayList.add(FilterType.I_EARLYBIRD);
		localArrayList.add(FilterType.I_HEFE);
		localArrayList.add(FilterType.TONE_CURVE);
		localArrayList.add(FilterType.CONTRAST);
		localArrayList.add(FilterType.I_WALDEN);
		localArrayList.add(FilterType.I_XPROII);
		localArrayList.add(FilterType.I_HUDSON);
		localArrayList.add(FilterType.I_LORDKELVIN);
		localArrayList.add(FilterType.I_NASHVILLE);
		localArrayList.add(FilterType.I_SUTRO);
		localArrayList.add(FilterType.I_VALENCIA);
		localArrayList.add(FilterType.I_INKWELL);
		localArrayList.add(FilterType.SEPIA);
		return localArrayList;
	}

	public static GPUImageFilter createFilter(Context context,
			FilterType paramFilterType) {
		GPUImageFilter localObject;
		switch (paramFilterType) {
		case CONTRAST:
			localObject = new GPUImageContrastFilter(2.0F);				
			break;			
		case SEPIA:
			localObject = new GPUImageSepiaFilter();
			break;
		case TONE_CURVE:
			localObject = new GPUImageToneCurveFilter();
			break;
		case I_1977:
			localObject = new Filter1977(context);
			break;
		case I_AMARO:
			localObject = new FilterAmaro(context);
			break;
		case I_BRANNAN:
			localObject = new FilterBrannan(context);
			break;
		case I_EARLYBIRD:
			localObject = new FilterEarlybird(context);
			break;
		case I_HEFE:
			localObject = new FilterHefe(context);
			break;
		case I_WALDEN:
			localObject = new FilterWalden(context);
			break;
		case I_XPROII:
			localObject = new FilterXproII(context);
			break;
		case I_HUDSON:
			localObject = new FilterHudson(context);
			break;
		case I_LORDKELVIN:
			localObject = new FilterLordKelvin(context);
			break;
		case I_NASHVILLE:
			localObject = new FilterNashville(context);
			break;
		case I_SUTRO:
			localObject = new FilterSutro(context);
			break;
		case I_VALENCIA:
			localObject = new FilterValencia(context);
			break;
		case I_INKWELL:
			localObject = new FilterInkwell(context);
			break;
		default:
			throw new IllegalStateException("No filter of that type!");
		}

		return localObject;
	}
}
