/*
 * Full-screen gallery: a ViewPager builds one ImageView per path on demand, loads it with Glide,
 * closes the screen on a tap, and keeps a "current/total" label in step with the page.
 */
package com.talnemex.yibaifen.ui;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talnemex.yibaifen.APP;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.activity.BaseActivity;
import com.talnemex.yibaifen.common.UrlConstant;

import java.util.ArrayList;

/**
 * 查看大图：extras "pic"（图片地址，相对路径时加上服务器地址）、"position"（先显示的一张），点击关闭
 */
public class ImageActivity extends BaseActivity {

    private ArrayList<String> mPics;
    private TextView mIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        APP.getInstance().addActivity(this);
        mPics = getIntent().getStringArrayListExtra("pic");
        // A missing extra becomes an empty list, so getCount returns 0 instead of failing on null.
        if (mPics == null) {
            mPics = new ArrayList<>();
        }
        mIndex = (TextView) findViewById(R.id.index);
        ViewPager pager = (ViewPager) findViewById(R.id.image_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPics.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ImageActivity.this);
                String pic = mPics.get(position);
                // Paths not starting with "http" get the server address in front, e.g.
                // "/img/a.jpg" becomes SERVER_URL + "/img/a.jpg"; the logo shows until the image
                // loads.
                Glide.with(ImageActivity.this).load(pic.startsWith("http") ? pic : UrlConstant.SERVER_URL + pic)
                        .placeholder(R.mipmap.logo).into(imageView);
                imageView.setOnClickListener(v -> finish());
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Views are created per page and removed when the pager drops them, so only pages
                // near the current one stay in memory.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The label is 1-based: page index 2 of 5 pictures shows "3/5".
                mIndex.setText((position + 1) + "/" + mPics.size());
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        pager.setCurrentItem(position);
        // Set here as well, since the listener fires only when the page changes; opening at
        // position 0 changes nothing.
        mIndex.setText((position + 1) + "/" + mPics.size());
    }
}
