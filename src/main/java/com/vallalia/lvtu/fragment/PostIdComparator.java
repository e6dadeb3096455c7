package com.vallalia.lvtu.fragment;

import com.vallalia.lvtu.protocol.ApiPost.HotelPost;

import java.util.Comparator;

class PostIdComparator implements Comparator
{
    final PostListRefresher refresher;

    PostIdComparator(PostListRefresher postlistrefresher)
    {
        super();
        refresher = postlistrefresher;
    }

    public int compareById(HotelPost hotelpost, HotelPost hotelpost1)
    {
        // Orders posts by ascending id. Equal ids return 0, so two posts with the same id compare
        // as equal.
        return (hotelpost.getId() < hotelpost1.getId()) ? -1 : ((hotelpost.getId() > hotelpost1.getId()) ? 1 : 0);
    }

    @Override
    public int compare(Object obj, Object obj1)
    {
        return compareById((HotelPost)obj, (HotelPost)obj1);
    }
}
