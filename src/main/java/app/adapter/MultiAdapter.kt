/*
 * Bundles many unrelated callbacks into one class, with the constructor-supplied target holding
 * the object each callback works on, cast to whatever type that callback needs. Only onFailure,
 * onResponse and construct read kind: kind 12 switches the Retrofit callbacks to the catch-up
 * listing path, and kind 5 switches construct to allocation without a constructor. Audio-renderer
 * callbacks read the dispatcher from target and post an event to its Handler, and drop the event
 * when no handler is set. Menu callbacks forward to listeners stored on the target view or
 * presenter. o() and z() share the popup's handler, using the menu as the message token.
 */
package app.adapter

import C4.r_2
import K1.z_2
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.widget.ActionMenuView
import androidx.fragment.app.Fragment
import androidx.profileinstaller.ProfileInstallReceiver
import com.google.android.gms.internal.play_billing.C_2
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import ib.player.base.helper.AppHelper
import ib.player.base.helper.BillingManager
import ib.player.base.helper.ProductDetailsCallback
import ib.player.models.CatchUpEpgResponse
import ib.player.models.TMDBVideoModel
import ib.player.models.TMDBVideoResponse
import ib.player.pages.SplashActivity
import ib.player.pages.catchup.CatchUpFragment
import ib.player.pages.series.SeriesInfoFragment
import j.E
import j.m_2
import j.o_2
import j.x_2
import k.B0_2
import k.S0_2
import k.V_2
import r0.p_2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.nio.channels.FileChannel
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.coroutineContext

/**
 * Shared implementation of several callback interfaces; [kind] selects the behaviour
 * of the methods that more than one user relies on.
 */
class MultiAdapter(@JvmField val kind: Int, @JvmField var target: Any?) :
    ObjectConstructor<Any?>, f1.d_2, r_2, Callback<Any?>,
    B0_2,
    x_2,
    j.k_2,
    V_2,
    l2.b_2,
    org.chromium.net.c_2,
    p_2,
    s5.b_2,
    s0.i_2,
    t1.c_2 {

    /**
     * Uses kind 25 and a null target, so only methods that never cast target can run on an
     * instance built this way.
     */
    constructor() : this(25, null)

    /**
     * The map is copied into a new HashMap before being wrapped, so later changes to z.a do not
     * show through the read-only view.
     */
    constructor(z: z_2) : this(3, Collections.unmodifiableMap(HashMap(z.a)))

    constructor(p: g5.p_2) : this(27, p as a5.g)

    /**
     * Returns 0 whatever the segment number is.
     */
    override fun a(segmentNum: Long): Long = 0L
    override fun b() {}
    override fun c() {
        System.exit(0)
        android.os.Process.killProcess(android.os.Process.myPid())
        val activity = target as SplashActivity
        val activityManager =
            activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        val tasks: List<ActivityManager.AppTask>?
        if (activityManager != null) {
            tasks = activityManager.appTasks
            if (tasks != null && tasks.isNotEmpty()) {
                tasks[0].setExcludeFromRecents(true)
            }
        }
        activity.finishAndRemoveTask()
    }

    /**
     * Runs z.k().c(false) only when the closed menu is an E. The close is then passed to the
     * target presenter's t callback, if one is set.
     */
    override fun d(menu: m_2, allMenusAreClosing: Boolean) {
        if (menu is E) {
            menu.z.k().c(false)
        }
        (target as k.k_2).t?.d(menu, allMenusAreClosing)
    }

    /**
     * Any negative time gives 0, and every other time gives -1. For example, e(-5) is 0 and e(0)
     * is -1.
     */
    override fun e(timeUs: Long): Int {
        if (timeUs < 0) {
            return 0
        }
        return -1
    }

    /**
     * Like the other dispatcher methods, it posts the event through the handler in the
     * dispatcher's q field rather than calling the listener directly, and does nothing when that
     * handler is null.
     */
    override fun f(positionUs: Long) {
        val eventDispatcher = (target as androidx.media3.decoder.ffmpeg.c_2).b
        val handler = eventDispatcher.q as Handler?
        if (handler != null) {
            handler.post(r0.j_2(eventDispatcher, positionUs))
        }
    }

    /**
     * Each call builds a new result from the target's context, two newly created helper objects
     * and the value 25.
     */
    override fun get(): Any? {
        val context = (target as d.a_2).b as Context
        val firstDependency = u2.j_2(28)
        val secondDependency = h3.e_2(28)
        return J.l_2(context, firstDependency, secondDependency, 25)
    }

    /**
     * Ignores max and always returns min.
     */
    override fun h(max: Long, min: Long): Long = min

    override fun i() {
        (target as androidx.media3.decoder.ffmpeg.c_2).M = true
    }

    /**
     * Passes the check index == 0 to k0.c_2.d and returns 0 for any index that gets past it.
     */
    override fun j(index: Int): Long {
        k0.c_2.d(index == 0)
        return 0L
    }

    override fun k(timeUs: Long, periodDurationUs: Long): Long = 0L

    /**
     * This constant equals Long.MIN_VALUE + 1 and is returned for every argument.
     */
    override fun l(periodDurationUs: Long, nowUs: Long): Long = -9223372036854775807L

    /**
     * Every segment number maps to the same object, the target.
     */
    override fun m(segmentNum: Long): t0.j_2 = target as t0.j_2

    /**
     * Looks up the menu by identity among the popup's showing entries. If the menu is there, it
     * schedules j.e_2 with the next entry 200 ms later. With entries [A, B, C], menu B is found at
     * index 1 and C is passed on, while menu C passes null.
     */
    override fun o(menu: m_2, menuItem: o_2?) {
        val popup = target as j.g
        val handler = popup.u
        // Clearing every pending callback first keeps only the newest scheduled action. This
        // happens even when the menu turns out not to be showing.
        handler.removeCallbacksAndMessages(null)
        val showingMenus = popup.w
        val size = showingMenus.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (showingMenus[index] as j.f_2).b) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        val nextIndex = index + 1
        // Posting with the menu as the token lets z() cancel this action for that menu alone.
        handler.postAtTime(
            j.e_2(
                this,
                if (nextIndex < showingMenus.size) showingMenus[nextIndex] as j.f_2 else null,
                menuItem,
                menu
            ), menu, SystemClock.uptimeMillis() + 200
        )
    }

    /**
     * The error is logged here before it is posted, so it is recorded even when no handler exists.
     */
    override fun onAudioSinkError(e: Exception) {
        k0.c_2.p("DecoderAudioRenderer", "Audio sink error", e)
        val eventDispatcher = (target as androidx.media3.decoder.ffmpeg.c_2).b
        val handler = eventDispatcher.q as Handler?
        if (handler != null) {
            handler.post(r0.i_2(eventDispatcher, e, 1))
        }
    }

    override fun onAudioTrackInitialized(config: r0.m_2) {
        val eventDispatcher = (target as androidx.media3.decoder.ffmpeg.c_2).b
        val handler = eventDispatcher.q as Handler?
        if (handler != null) {
            handler.post(r0.h(eventDispatcher, config, 0))
        }
    }

    override fun onAudioTrackReleased(config: r0.m_2) {
        val eventDispatcher = (target as androidx.media3.decoder.ffmpeg.c_2).b
        val handler = eventDispatcher.q as Handler?
        if (handler != null) {
            handler.post(r0.h(eventDispatcher, config, 1))
        }
    }

    /**
     * Kind 12 clears the catch-up list and shows it empty. Any other kind treats target as the
     * series fragment and reports that there is no trailer.
     */
    override fun onFailure(call: Call<Any?>, th: Throwable) {
        when (kind) {
            12 -> {
                val catchupFragment = target as CatchUpFragment
                catchupFragment.epgListings = ArrayList()
                catchupFragment.showEpgListings(catchupFragment.epgListings)
                return
            }
        }
        Toast.makeText((target as SeriesInfoFragment).j(), "No Trailer", Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Kind 12 keeps the response's listings only when the body is non-null and the list is
     * non-empty. In every other case it shows an empty list, so the fragment is always given a
     * non-null list.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when (kind) {
            12 -> {
                val catchupFragment = target as CatchUpFragment
                // The body is re-read and cast on each use, and the null check must come first
                // because the cast would fail on a null body.
                if (response.body() != null && !(response.body() as CatchUpEpgResponse).getEpg_listings().isEmpty()) {
                    catchupFragment.epgListings = (response.body() as CatchUpEpgResponse).getEpg_listings()
                } else {
                    catchupFragment.epgListings = ArrayList()
                }
                catchupFragment.showEpgListings(catchupFragment.epgListings)
                return
            }
        }
        val trailerFragment: Fragment = target as SeriesInfoFragment
        if (response.isSuccessful() && response.body() != null) {
            if (!(response.body() as TMDBVideoResponse).getResults().isEmpty()) {
                // Only the first result's key is used, even when several videos come back.
                val key: String = ((response.body() as TMDBVideoResponse).getResults().get(0) as TMDBVideoModel).getKey()
                // When the helper says to resolve the app, a web watch URL is sent to that app's
                // package. If the lookup finds no app, the user is asked to install it.
                if (AppHelper.shouldResolveYoutubeApp(trailerFragment.j())) {
                    val youtubeApp = y4.c_2.w(trailerFragment.j())
                    if (youtubeApp != null) {
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://www.youtube.com/watch?v=$key")
                        )
                        intent.setPackage(youtubeApp.q)
                        trailerFragment.startActivity(intent)
                    } else {
                        Toast.makeText(
                            trailerFragment.j(), "Please install youtube App.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // A failure to start the vnd.youtube intent shows the missing-app toast.
                    try {
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("vnd.youtube:$key")
                        )
                        // These flags start the viewer as a new task that stays out of the recents
                        // list and clears any earlier task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        trailerFragment.startActivity(intent)
                    } catch (ignored: Exception) {
                        Toast.makeText(
                            trailerFragment.j(), "Please install youtube App.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                return
            }
        }
        // Reached when the response failed, the body was null or the results list was empty.
        Toast.makeText(trailerFragment.j(), "No Trailer", Toast.LENGTH_SHORT)
            .show()
    }

    override fun onSkipSilenceEnabledChanged(enabled: Boolean) {
        val eventDispatcher = (target as androidx.media3.decoder.ffmpeg.c_2).b
        val handler = eventDispatcher.q as Handler?
        if (handler != null) {
            handler.post(r0.k_2(eventDispatcher, enabled))
        }
    }

    override fun p(menu: m_2) {
        val menuCallback = (target as ActionMenuView).J
        if (menuCallback != null) {
            menuCallback.p(menu)
        }
    }

    /**
     * Returns true as soon as any provider's a.o() returns true. It returns false when no listener
     * is set or when no provider handles the click.
     */
    override fun q(menu: m_2, item: MenuItem): Boolean {
        val itemClickListener = (target as ActionMenuView).O
        if (itemClickListener != null) {
            // Iterating the copy-on-write list walks a snapshot, so providers added during the
            // loop are not consulted.
            val providers =
                (itemClickListener as S0_2).b.V.r as CopyOnWriteArrayList<androidx.fragment.app.C_2>
            for (provider in providers) {
                if (provider.a.o()) {
                    return true
                }
            }
        }
        return false
    }

    override fun r() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Codes outside the listed ones, including 9, produce an empty message. Codes 6, 7 and 8 are
     * logged as errors with ex as the throwable, and all others go to the debug log. The
     * receiver's result code is set in every case.
     */
    override fun s(code: Int, ex: Any?) {
        val message: String = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", message, ex as Throwable?)
        } else {
            Log.d("ProfileInstaller", message)
        }
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    /**
     * A non-negative time returns the whole target list, and a negative time returns an empty one.
     */
    override fun t(timeUs: Long): List<*> {
        return if (timeUs >= 0) target as List<*> else Collections.emptyList<Any>()
    }

    /**
     * The collector is wrapped together with the caller's coroutine context before the stored
     * block runs.
     */
    override suspend fun u(collector: s5.c_2) {
        val safeCollector = t5.k_2(collector, coroutineContext)
        try {
            (target as suspend s5.c_2.() -> Unit).invoke(safeCollector)
        } finally {
            // Running this in finally releases the wrapper even when the block throws or is
            // cancelled.
            safeCollector.releaseIntercepted()
        }
    }

    @Throws(IOException::class)
    override fun v(): FileChannel? {
        val fileDescriptor = target as ParcelFileDescriptor
        // A stat size of -1 means the descriptor has no known file size. It is closed before the
        // throw so it is not left open.
        if (fileDescriptor.statSize == -1L) {
            fileDescriptor.close()
            throw IllegalArgumentException("Not a file: $fileDescriptor")
        }
        // The returned channel belongs to an auto-closing stream, so closing the channel also
        // closes the descriptor.
        return ParcelFileDescriptor.AutoCloseInputStream(fileDescriptor).channel
    }

    /**
     * Posts the buffer size, its length in milliseconds and the time since the last feed, together
     * with the flag 1.
     */
    override fun w(bufferSize: Int, bufferSizeMs: Long, elapsedSinceLastFeedMs: Long) {
        val eventDispatcher = (target as androidx.media3.decoder.ffmpeg.c_2).b
        val handler = eventDispatcher.q as Handler?
        if (handler != null) {
            handler.post(
                E0.c_2(
                    eventDispatcher,
                    bufferSize,
                    bufferSizeMs,
                    elapsedSinceLastFeedMs,
                    1
                )
            )
        }
    }

    override fun x(): Int = 1

    override fun y(periodDurationUs: Long, nowUs: Long): Long = 0L

    /**
     * Removes only the actions that o() posted with this menu as the token, and leaves other
     * menus' actions pending.
     */
    override fun z(menu: m_2, item: MenuItem?) {
        (target as j.g).u.removeCallbacksAndMessages(menu)
    }

    override fun B(value: Int) {}
    override fun C() {
        (target as androidx.media3.decoder.ffmpeg.c_2).G = true
    }

    /**
     * Returns false for the presenter's own root menu r. For a submenu it reads A from the menu as
     * E, then defers to the t callback, treating a missing callback as false.
     */
    override fun D(menu: m_2): Boolean {
        val menuPresenter = target as k.k_2
        return if (menu !== menuPresenter.r) {
            (menu as E).A
            menuPresenter.t?.D(menu) ?: false
        } else {
            false
        }
    }
    override fun E(): Boolean = true
    override fun F() {}
    override fun G(): Long = 0L
    override fun H(value: Int) {}
    override fun J(periodDurationUs: Long): Long = 1L
    override fun K(periodDurationUs: Long, nowUs: Long): Long = 1L
    override fun M(value: Int, f: Float) {}

    /**
     * Kind 5 allocates an instance of target class without running any constructor. Any other kind
     * calls target as a no-argument constructor.
     */
    override fun construct(): Any? {
        when (kind) {
            5 -> {
                val cls = target as Class<*>
                try {
                    // Any failure here is rethrown with a message suggesting an instance creator,
                    // a type adapter or a no-args constructor.
                    return UnsafeAllocator.INSTANCE.newInstance(cls)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e
                    )
                }
            }
            else -> {
                val constructor = target as Constructor<*>
                try {
                    return constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + com.google.gson.internal.reflect.ReflectionHelper.constructorToString(constructor) + "' with no args", e
                    )
                } catch (e: InvocationTargetException) {
                    // Uses the constructor's own exception as the cause, not the reflection
                    // wrapper.
                    throw RuntimeException(
                        "Failed to invoke constructor '" + com.google.gson.internal.reflect.ReflectionHelper.constructorToString(constructor) + "' with no args", e.cause
                    )
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
            }
        }
    }

    /**
     * Nothing happens unless result.a is 0. In that case setup is marked complete and a product
     * details query is issued.
     */
    public fun onBillingSetupFinished(result: E1.f_2) {
        val billingManager = target as BillingManager
        if (result.a == 0) {
            billingManager.isSetupComplete = true
            Log.d("BillingManager", "Billing setup complete")
            val paramsBuilder = E1.i_2()
            // The list always holds exactly one product, so the empty-list check cannot fail for
            // it.
            val productList: List<E1.j_2>? = Collections.singletonList(E1.j_2())
            if (productList == null || productList.isEmpty()) {
                throw IllegalArgumentException("Product list cannot be empty.")
            }
            // Every queried product is an in-app product
            val productTypes = HashSet<String>()
            for (product in productList) {
                productTypes.add("inapp")
            }
            // Each loop pass adds the same type string, so the set never grows past one and this
            // check passes.
            if (productTypes.size > 1) {
                throw IllegalArgumentException("All products should be of the same product type.")
            }
            paramsBuilder.a = C_2.k(productList)
            if (paramsBuilder.a == null) {
                throw IllegalArgumentException("Product list must be set to a non empty list.")
            }
            // A fresh params object gets the built product list, and the query result is delivered
            // to a ProductDetailsCallback bound to the same manager.
            val params = E1.i_2()
            params.a = paramsBuilder.a
            (billingManager.billingClient as E1.b_2).e(params, ProductDetailsCallback(billingManager))
        }
    }
}
