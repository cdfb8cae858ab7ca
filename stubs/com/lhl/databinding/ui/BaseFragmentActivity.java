// Stand-in for the com.lhl data-binding library's base for activities that host fragments.
package com.lhl.databinding.ui;

public abstract class BaseFragmentActivity extends BaseActivity {
}
