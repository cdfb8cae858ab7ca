// Stand-in for the com.lhl image library: a change applied to an image request before it loads.
package com.lhl.image.transform;

import com.bumptech.glide.request.RequestOptions;

public interface ITransform {
    RequestOptions apply(RequestOptions options);
}
