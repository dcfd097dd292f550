// Stand-in for the RichString library: each pair of a token marks the text between them with a span.
package anywheresoftware.b4a.agraham.richstring;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;

import java.util.function.Supplier;

import anywheresoftware.b4a.AbsObjectWrapper;

public class RichStringBuilder {
	public static class RichString extends AbsObjectWrapper<SpannableStringBuilder> {
		public void Initialize(CharSequence text) {
			setObject(new SpannableStringBuilder(text));
		}

		/** Removes each pair of the token and spans what lay between; a token the text doesn't hold marks nothing. */
		private void mark(String token, Supplier<Object> span) {
			SpannableStringBuilder text = getObject();
			int start = token.isEmpty() ? -1 : text.toString().indexOf(token);
			while (start >= 0) {
				int end = text.toString().indexOf(token, start + token.length());
				if (end < 0)
					return;
				text.delete(end, end + token.length());
				text.delete(start, start + token.length());
				end -= token.length();
				text.setSpan(span.get(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				start = text.toString().indexOf(token, end);
			}
		}

		public void Color2(int color, String token) {
			mark(token, () -> new ForegroundColorSpan(color));
		}

		public void RelativeSize2(float proportion, String token) {
			mark(token, () -> new RelativeSizeSpan(proportion));
		}

		public void Typeface2(String family, String token) {
			mark(token, () -> new TypefaceSpan(family));
		}

		public void Underscore2(String token) {
			mark(token, UnderlineSpan::new);
		}

		/** 1 bold, 2 italic, 3 bold italic. */
		public void Style2(int style, String token) {
			mark(token, () -> new StyleSpan(style));
		}
	}
}
