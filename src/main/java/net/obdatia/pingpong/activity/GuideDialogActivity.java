/*
 * Shows the images stored under the quickstart_guide assets folder as pages the user can swipe and
 * zoom. onCreate lists the folder's file names and passes them to SamplePagerAdapter. The adapter
 * makes one PhotoView for each page the ViewPager asks for and loads that page's image from assets
 * into it. If listing the folder throws, no adapter is set and the pager stays empty.
 */
package net.obdatia.pingpong.activity;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.PhotoView;

import java.io.IOException;
import java.io.InputStream;

import net.obdatia.pingpong.R;

public class GuideDialogActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guide);
        ButterKnife.bind(this);

        AssetManager assetManager = getResources().getAssets();

        try {
            String[] files = assetManager.list("quickstart_guide");

            SamplePagerAdapter adapter = new SamplePagerAdapter(files);
            ((ViewPager) findViewById(R.id.vp_guide)).setAdapter(adapter);

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    class SamplePagerAdapter extends PagerAdapter {

        String[] mImages;//이미지의 이름
        /**
         * Holds the view made by the latest instantiateItem call; getFromImgAssets draws into this
         * field, so it must be assigned before the image is loaded.
         */
        PhotoView photoView;

        //생성자
        SamplePagerAdapter(String[] mImages){
            this.mImages = mImages;
        }

        //이미지 총 갯수
        @Override
        public int getCount() {
            // One page for each file name returned by the assets listing.
            return mImages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the page's key object, so an
            // identity comparison is enough here.
            return view == object;
        }

        //뷰페이저의 스와이프 시 생성되는 메소드
        @Override
        public View instantiateItem(ViewGroup container, int position) {
            photoView = new PhotoView(container.getContext());

            // The new view is added to the container and also returned as the page key, which is
            // the object destroyItem later removes.
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            getFromImgAssets("quickstart_guide/" + mImages[position]);

            return photoView;
        }

        //포지션 이동 후 페이지 삭제시
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        //이미지 셋팅( 어셋에서 가져오므로 어셋 폴더의 이름과 이미지 이름을 path로 입력 받음)
        public void getFromImgAssets(String path){
            try {
                InputStream istr = getResources().getAssets().open(path);
                Drawable d = Drawable.createFromStream(istr, null);
                photoView.setImageDrawable(d);
                photoView.setScaleType(ImageView.ScaleType.FIT_XY);
                istr.close();
            } catch (IOException e) {
                // When the asset cannot be opened, the page stays in the pager without an image.
                e.printStackTrace();
            }
        }
    }
}
