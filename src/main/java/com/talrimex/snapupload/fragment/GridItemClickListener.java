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

/**
 * Handles grid taps in three modes: multi-select, album browsing, and opening one photo.
 */
class GridItemClickListener implements AdapterView.OnItemClickListener {
	final PhotoFragment galleryFragment;

	GridItemClickListener(PhotoFragment galleryFragment) {
		this.galleryFragment = galleryFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Saved in every mode; the cursor callback scrolls back here after a reload.
		galleryFragment.scrollPosition = position;
		if (galleryFragment.selectMode) {
			// toggle the selection of the tapped photo
			if (((ImageDetail) galleryFragment.adapter.getItem(position))
					.isSelected())
				((ImageDetail) galleryFragment.adapter.getItem(position))
						.setSelected(false);
			else
				((ImageDetail) galleryFragment.adapter.getItem(position))
						.setSelected(true);
			galleryFragment.adapter.notifyDataSetChanged();
			// Recomputed from the adapter after each toggle, so the host always gets the full
			// current selection.
			galleryFragment.photos = galleryFragment.adapter
					.getSelectedImages();
			if (galleryFragment.photos.size() > 0)
				galleryFragment.albumSelectText.setText(galleryFragment.photos
						.size() + " Photo selected");
			else
				galleryFragment.albumSelectText.setText("Collage select");
			galleryFragment.host.onSelectionChanged(galleryFragment.photos);
		} else if (galleryFragment.albumMode) {
			// Cleared before reloading so the cursor callback assigns fresh section indexes.
			galleryFragment.dateIndexMap.clear();
			galleryFragment.backLayout.setVisibility(View.VISIBLE);
			galleryFragment.photoGrid.setNumColumns(3);
			galleryFragment.titleText.setText(galleryFragment.getResources()
					.getString(R.string.collections));
			// Cleared before the load starts, so later taps open photos rather than reload.
			galleryFragment.albumMode = false;
			galleryFragment.mediaLoader.loadCursor(new CursorLoadCallback(this));
		} else {
			ImageDetail photo = (ImageDetail) galleryFragment.adapter
					.getItem(position);
			File file = new File(photo.getPath());
			galleryFragment.selectedPosition = position;
			// The file can be gone even though the grid lists it; a missing file shows a toast
			// instead.
			if (file.exists()) {
				// While an edit is pending, the tap goes to UploadScheduler instead of opening the
				// editor.
				if (galleryFragment.editPending) {
					UploadScheduler.checkUploads("photo_to_edit",
							galleryFragment.getActivity());
				} else {
					Intent intent = new Intent(
							galleryFragment.getActivity(),
							EditSnapActivity.class);
					// ImageDetail travels as an Intent extra, so it must stay Parcelable or
					// Serializable.
					intent.putExtra("photo_details",
							(ImageDetail) galleryFragment.adapter
									.getItem(position));
					galleryFragment.getActivity().startActivity(intent);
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
