/*
 * Holds the arguments for the dashboard destination: a DashboardMode and a title, defaulting to
 * PENDING and "Pending Items". Values convert to and from a Bundle or a SavedStateHandle under the
 * keys "dashboardMode" and "title". When reading, a missing key falls back to its default, while a
 * key that is present with a null value throws IllegalArgumentException. How the mode is stored
 * depends on whether DashboardMode implements Parcelable or Serializable, which is checked by
 * reflection at run time.
 */
package com.dalraria.kds.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dalraria.kds.domain.model.DashboardMode
import java.io.Serializable

data class DashboardFragmentArgs(
  val dashboardMode: DashboardMode = DashboardMode.PENDING,
  val title: String = "Pending Items"
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried first. A Kotlin enum is Serializable through java.lang.Enum, so an enum
    // takes the second branch. If neither applies, the mode is left out and fromBundle later
    // returns PENDING.
    if (Parcelable::class.java.isAssignableFrom(DashboardMode::class.java)) {
      result.putParcelable("dashboardMode", this.dashboardMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DashboardMode::class.java)) {
      result.putSerializable("dashboardMode", this.dashboardMode as Serializable)
    }
    result.putString("title", this.title)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(DashboardMode::class.java)) {
      result.set("dashboardMode", this.dashboardMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DashboardMode::class.java)) {
      result.set("dashboardMode", this.dashboardMode as Serializable)
    }
    result.set("title", this.title)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DashboardFragmentArgs {
      // Sets the class loader so a custom Parcelable or Serializable mode class can be
      // unmarshalled from the bundle.
      bundle.setClassLoader(DashboardFragmentArgs::class.java.classLoader)
      val __dashboardMode : DashboardMode?
      if (bundle.containsKey("dashboardMode")) {
        if (Parcelable::class.java.isAssignableFrom(DashboardMode::class.java) ||
                        Serializable::class.java.isAssignableFrom(DashboardMode::class.java)) {
          // A stored value of another type throws ClassCastException here.
          __dashboardMode = bundle.get("dashboardMode") as DashboardMode?
          if (__dashboardMode == null) {
            throw IllegalArgumentException("Argument \"dashboardMode\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(DashboardMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __dashboardMode = DashboardMode.PENDING
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        // Reached when the key exists but holds null, for example after putString("title", null).
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        __title = "Pending Items"
      }
      return DashboardFragmentArgs(__dashboardMode, __title)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DashboardFragmentArgs {
      val __dashboardMode : DashboardMode?
      if (savedStateHandle.contains("dashboardMode")) {
        if (Parcelable::class.java.isAssignableFrom(DashboardMode::class.java) ||
                        Serializable::class.java.isAssignableFrom(DashboardMode::class.java)) {
          // Unlike fromBundle, no class loader is set here; the handle returns whatever object it
          // holds.
          __dashboardMode = savedStateHandle.get<DashboardMode?>("dashboardMode")
          if (__dashboardMode == null) {
            throw IllegalArgumentException("Argument \"dashboardMode\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(DashboardMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __dashboardMode = DashboardMode.PENDING
      }
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        __title = "Pending Items"
      }
      return DashboardFragmentArgs(__dashboardMode, __title)
    }
  }
}
