/*
 * Reflects over the public static int fields of the e_2, g_2 and h_2 classes and checks that each
 * id names an entry matching the field, has the expected type and actually loads. Other tests pin
 * two string values and confirm that sample ids outside the table throw.
 */
package d.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import java.lang.reflect.Field;
import java.util.function.IntFunction;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Looks up every constant of e_2, g_2 and h_2 in the packaged resource table. */
@RunWith(RobolectricTestRunner.class)
public class ResourceTableTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources res = context.getResources();

  /**
   * Fields must be static ints because getInt is called with a null target, and reflection errors
   * fail the test.
   */
  private void walk(Class<?> table, String type, IntFunction<Object> lookup) throws Exception {
    for (Field f : table.getFields()) {
      int id = f.getInt(null);
      // The entry name must equal the field name exactly, so a renamed resource with a stale
      // constant fails here.
      assertEquals(f.getName(), res.getResourceEntryName(id));
      assertEquals(f.getName(), type, res.getResourceTypeName(id));
      // A null result from the loader counts as unresolved.
      assertNotNull(f.getName(), lookup.apply(id));
    }
  }

  @Test
  public void everyDrawableResolves() throws Exception {
    walk(e_2.class, "drawable", id -> res.getDrawable(id, null));
  }

  @Test
  public void everyLayoutInflates() throws Exception {
    // A null root inflates without a parent.
    walk(g_2.class, "layout", id -> LayoutInflater.from(context).inflate(id, null));
  }

  @Test
  public void everyStringResolves() throws Exception {
    walk(h_2.class, "string", context::getString);
    // Beyond resolving, these pin actual text and placeholder substitution.
    assertEquals("Done", context.getString(h_2.abc_action_mode_done));
    assertEquals("Share with Mail",
        context.getString(h_2.abc_shareactionprovider_share_with_application, "Mail"));
  }

  @Test
  public void gapsInTheEntryNumbersStayEmpty() {
    // Each lookup must throw NotFoundException rather than return null or a neighbouring entry.
    assertThrows(Resources.NotFoundException.class, () -> res.getDrawable(0x7f060056, null));
    assertThrows(Resources.NotFoundException.class,
        () -> LayoutInflater.from(context).inflate(0x7f0a001c, null));
    assertThrows(Resources.NotFoundException.class, () -> context.getString(0x7f0d001b));
  }
}
