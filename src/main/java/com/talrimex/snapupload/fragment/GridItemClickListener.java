package com.talrimex.snapupload.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.talrimex.snapupload.EditSnapActivity;
import com.talrimex.snapupload.R;
import com.talrimex.snapupload.event.UploadScheduler;
import com.talrimex.snapupload.item.ImageDetail;

import java.io.File;

class GridItemClickListener implements AdapterView.OnItemClickListener {
	final PhotoFragment galleryFragment;

	GridItemClickListener(PhotoFragment galleryFragment) {
		this.galleryFragment = galleryFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		galleryFragment.scrollPosition = paramInt;
		if (galleryFragment.selectMode) {
			// toggle the selection of the tapped photo
			if (((ImageDetail) galleryFragment.adapter.getItem(paramInt))
					.isSelected())
				((ImageDetail) galleryFragment.adapter.getItem(paramInt))
						.setSelected(false);
			else
				((ImageDetail) galleryFragment.adapter.getItem(paramInt))
						.setSelected(true);
			galleryFragment.adapter.notifyDataSetChanged();
			galleryFragment.photos = galleryFragment.adapter
					.getSelectedImages();
			if (galleryFragment.photos.size() > 0)
				galleryFragment.albumSelectText.setText(galleryFragment.photos
						.size() + " Photo selected");
			else
				galleryFragment.albumSelectText.setText("Collage select");
			galleryFragment.host.onSelectionChanged(galleryFragment.photos);
		} else if (galleryFragment.albumMode) {
			galleryFragment.dateIndexMap.clear();
			galleryFragment.backLayout.setVisibility(View.VISIBLE);
			galleryFragment.photoGrid.setNumColumns(3);
			galleryFragment.titleText.setText(galleryFragment.getResources()
					.getString(R.string.collections));
			galleryFragment.albumMode = false;
			galleryFragment.mediaLoader.loadCursor(new CursorLoadCallback(this));
		} else {
			ImageDetail localPhotoInfo = (ImageDetail) galleryFragment.adapter
					.getItem(paramInt);
			File localFile = new File(localPhotoInfo.getPath());
			galleryFragment.selectedPosition = paramInt;
			if (localFile.exists()) {
				if (galleryFragment.editPending) {
					UploadScheduler.checkUploads("photo_to_edit",
							galleryFragment.getActivity());
				} else {
					Intent localIntent = new Intent(
							galleryFragment.getActivity(),
							EditSnapActivity.class);
					localIntent.putExtra("photo_details",
							(ImageDetail) galleryFragment.adapter
									.getItem(paramInt));
					galleryFragment.getActivity().startActivity(localIntent);
					galleryFragment.getActivity()
							.overridePendingTransition(R.anim.right_in_act,
									R.anim.left_out_act);
				}
			} else {
				Toast.makeText(galleryFragment.getActivity(),
						"This image not exists", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
