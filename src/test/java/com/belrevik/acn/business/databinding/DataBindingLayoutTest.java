/*
 * Inflates a data binding layout under Robolectric and checks the generated binding class, its
 * view fields and how it is tied to the root view.
 */
package com.belrevik.acn.business.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutTest {

    @Test
    public void aDataBindingLayoutInflatesIntoItsBindingImplWithTheBoundViewsFound() {
        EmptyLayoutBinding binding =
                EmptyLayoutBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));

        // inflate returns the generated Impl class behind the abstract binding type.
        assertTrue(binding instanceof EmptyLayoutBindingImpl);
        // The layout's outer view is the root, and the text view must be its direct child.
        assertSame(binding.getRoot(), binding.emptyView);
        assertSame(binding.emptyView, binding.emptyTv.getParent());
        assertEquals("暂无数据", binding.emptyTv.getText().toString());
        // the root tag now holds the binding, so the view binds back to the same instance
        assertSame(binding, DataBindingUtil.bind(binding.getRoot()));
    }
}
