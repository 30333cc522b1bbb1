#!/usr/bin/env python3
"""Jetifier for the two libraries published against the old support library (ARouter 1.5.2,
SmartRefreshLayout 2.1.0): rewrites the support-library class names in their class files to the
AndroidX classes the app runs with, as a device build's jetifier does.
Usage: jetify.py <classes dir>   (rewrites com/alibaba/android/arouter/** and com/scwang/** in place)"""
import os, re, struct, sys

MAP = {
    'android/support/design/widget/AppBarLayout': 'com/google/android/material/appbar/AppBarLayout',
    'android/support/design/widget/CoordinatorLayout': 'androidx/coordinatorlayout/widget/CoordinatorLayout',
    'android/support/v4/app/ActivityCompat': 'androidx/core/app/ActivityCompat',
    'android/support/v4/app/ActivityOptionsCompat': 'androidx/core/app/ActivityOptionsCompat',
    'android/support/v4/app/Fragment': 'androidx/fragment/app/Fragment',
    'android/support/v4/content/ContextCompat': 'androidx/core/content/ContextCompat',
    'android/support/v4/view/NestedScrollingChild': 'androidx/core/view/NestedScrollingChild',
    'android/support/v4/view/NestedScrollingChildHelper': 'androidx/core/view/NestedScrollingChildHelper',
    'android/support/v4/view/NestedScrollingParent': 'androidx/core/view/NestedScrollingParent',
    'android/support/v4/view/NestedScrollingParentHelper': 'androidx/core/view/NestedScrollingParentHelper',
    'android/support/v4/view/ScrollingView': 'androidx/core/view/ScrollingView',
    'android/support/v4/view/ViewCompat': 'androidx/core/view/ViewCompat',
    'android/support/v4/view/ViewPager': 'androidx/viewpager/widget/ViewPager',
    'android/support/v4/widget/NestedScrollView': 'androidx/core/widget/NestedScrollView',
    'android/support/v7/widget/RecyclerView': 'androidx/recyclerview/widget/RecyclerView',
}
NAME = re.compile(rb'android/support/annotation/|(' + b'|'.join(re.escape(k.encode()) for k in sorted(MAP, key=len, reverse=True)) + rb')(?=[;$<]|$)')

def rename(m):
    return b'androidx/annotation/' if m.group(1) is None else MAP[m.group(1).decode()].encode()

def jetify(data):
    """Returns the class file with its constant pool's UTF-8 entries renamed (None if unchanged)."""
    count = struct.unpack_from('>H', data, 8)[0]
    out, pos, i, changed = [data[:10]], 10, 1, False
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack_from('>H', data, pos + 1)[0]
            text = data[pos + 3:pos + 3 + n]
            new = NAME.sub(rename, text)
            changed |= new != text
            out.append(bytes([1]) + struct.pack('>H', len(new)) + new)
            pos += 3 + n
        else:
            out.append(data[pos:pos + 1 + sizes[tag]])
            pos += 1 + sizes[tag]
        i += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    return b''.join(out) if changed else None

def main(classes):
    for top in ('com/alibaba/android/arouter', 'com/scwang'):
        for dp, _, fs in os.walk(os.path.join(classes, top)):
            for f in fs:
                if f.endswith('.class'):
                    path = os.path.join(dp, f)
                    new = jetify(open(path, 'rb').read())
                    if new is not None:
                        open(path, 'wb').write(new)

if __name__ == '__main__':
    main(sys.argv[1])
