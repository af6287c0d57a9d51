/*
 * Composable lambda with two modes, selected by kind. The outer mode installs a context, a
 * template state and a TRUE flag as composition locals, then runs the inner mode inside them. The
 * inner mode waits for a produced boolean state and builds a flow of preview content from
 * repository.widget once. When both are ready, it lays out one preview per allowed style and size
 * pair in a PreviewGrid; otherwise it shows an empty view. Replaceable group starts and ends must
 * stay paired on every path.
 */
package app.preview;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidedValue;

import app.glance.template.CompositionLocals;
import app.glance.template.TemplateAppWidget;
import app.glance.template.TemplateState;
import compose.CommonUtil;
import glance.GlanceSupport;
import grid.PreviewGrid;
import layout.Column;
import layout.Dimension;
import locals.CompositionLocalsHelper;
import dm.support.AccessoryFotaHelper;
import r3.LocalThemeKeys;
import ui.ComposeUtils;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.channels.BufferOverflow;

public final class PreviewContent extends Lambda implements Function2 {
    /**
     * 0 renders the preview grid; any other value provides the composition locals and then runs a
     * kind-0 instance.
     */
    public final int kind;
    public final Context context;
    public final PreviewRepository repository;

    /**
     * Argument order picks the mode: repository first gives kind 0.
     */
    public PreviewContent(PreviewRepository previewRepository, Context context) {
        super(2);
        this.kind = 0;
        this.repository = previewRepository;
        this.context = context;
    }

    /**
     * Context first gives kind 1, the wrapper that sets up the locals.
     */
    public PreviewContent(Context context, PreviewRepository previewRepository) {
        super(2);
        this.kind = 1;
        this.context = context;
        this.repository = previewRepository;
    }

    /**
     * Compose calls this with the composer and the change flags; both kinds forward to compose and
     * return Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                compose((Composer) obj, ((Number) obj2).intValue());
                return unit;
            default:
                compose((Composer) obj, ((Number) obj2).intValue());
                return unit;
        }
    }

    public final void compose(Composer composer, int changed) {
        int kind = this.kind;
        Context context = this.context;
        PreviewRepository repository = this.repository;
        switch (kind) {
            case 0:
                {
                    // When the change flags equal 2 under mask 11 and the composer allows
                    // skipping, the whole body is skipped; otherwise it runs again.
                    if ((changed & 11) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return;
                        }
                    }
                    // The produced state starts from false, and while it reads false the else
                    // branch draws the empty view.
                    Boolean initial = Boolean.FALSE;
                    Unit shown = null;
                    if ((Boolean) CommonUtil.produceState(initial, new PreviewStateUpdater(repository, context, null), composer).getValue()) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        // Every startReplaceableGroup below has a matching endReplaceableGroup on
                        // each path, including when content is null, so the group structure stays
                        // balanced.
                        composerImpl.startReplaceableGroup(-342424975);
                        composerImpl.startReplaceableGroup(-492369756);
                        Object objRememberedValue = composerImpl.rememberedValue();
                        // The flow is built only while the slot still holds the empty marker, so
                        // one flow is created per composition and reused on recomposition.
                        if (objRememberedValue == AccessoryFotaHelper.emptyValue) {
                            TemplateAppWidget widget = repository.widget;
                            PreviewContentProducer producer = new PreviewContentProducer(widget, context, null);
                            objRememberedValue = new kotlinx.coroutines.flow.b_2(producer, EmptyCoroutineContext.INSTANCE, -2, BufferOverflow.SUSPEND);
                            composerImpl.updateRememberedValue(objRememberedValue);
                        }
                        composerImpl.endReplaceableGroup();
                        // A null collected value means no content yet and leads to the empty view
                        // further down.
                        Function2 content = (Function2) CommonUtil.collectAsStateValue((kotlinx.coroutines.flow.f_2) objRememberedValue, composerImpl).getValue();
                        composerImpl.startReplaceableGroup(-342424827);
                        if (content != null) {
                            ArrayList arrayList = new ArrayList<>();
                            // Candidate styles 1 and 2 are tested against repository.maxSize as a
                            // bitmask, and a style is kept only if all its bits are set there.
                            // With maxSize 3 both pass; with 1 only style 1 passes; with 2 only
                            // style 2 passes.
                            Iterator it = kotlin.collections.CollectionsKt.listOf(new Column[]{new Column(1), new Column(2)}).iterator();
                            while (it.hasNext()) {
                                int style = ((Column) it.next()).value;
                                int supportedStyles = repository.maxSize;
                                if ((style | supportedStyles) == supportedStyles) {
                                    // Each allowed style pairs with every unpacked size. With
                                    // sizes 4 and 12 and maxSize 3, the list is (1,4), (1,12),
                                    // (2,4).
                                    for (Dimension dimension : (ArrayList<Dimension>) Dimension.unpack(repository.packedSizes)) {
                                        int size = dimension.value;
                                        // style 2 is only offered for sizes up to 8
                                        if (style == 2 && Integer.compare(size, 8) > 0) {
                                            continue;
                                        }
                                        arrayList.add(new Pair(new Column(style), new Dimension(size)));
                                    }
                                }
                            }
                            // The pairs, the content and the repository go to PreviewGrid, with
                            // repository.result provided as the default local for everything
                            // inside it.
                            CompositionLocalsHelper.provideCompositionLocals(new ProvidedValue[]{CompositionLocals.defaultLocal.provides(repository.result)},
                                    androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerImpl, -450683749, true, new PreviewGrid(repository, context, arrayList, content, 2)), composerImpl, 56);
                            // Records that content was drawn, so the empty view below is not
                            // shown.
                            shown = Unit.INSTANCE;
                        }
                        composerImpl.endReplaceableGroup();
                        if (shown == null) {
                            ComposeUtils.showEmpty(composerImpl, 0);
                        }
                        composerImpl.endReplaceableGroup();
                    } else {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.startReplaceableGroup(-342424011);
                        ComposeUtils.showEmpty(composerImpl, 0);
                        composerImpl.endReplaceableGroup();
                    }
                    return;
                }
            default:
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return;
                    }
                }
                // Provides the context, a TemplateState and TRUE under their keys, then composes a
                // new kind-0 instance for the same repository and context inside them.
                CompositionLocalsHelper.provideCompositionLocals(new ProvidedValue[]{LocalThemeKeys.contextKey.provides(context), CompositionLocals.smallLocal.provides(new TemplateState(false, false, false, 15)), LocalThemeKeys.booleanKey.provides(Boolean.TRUE)}, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 1665957868, true, new PreviewContent(repository, context)), composer, 56);
                return;
        }
    }
}
