/*
 * Builds one fixed, ordered list of 19 rules when the class loads. Each rule pairs a match set, a
 * collection of match sets or a regex pattern with an ordered array of steps, and some also take a
 * third object after the steps. The list keeps array order, so an entry's index is its position in
 * the list.
 */
package app.rules;

import logging.AppLog;
import app.matching.MatchSet;
import app.regex.RegexPattern;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Ordered rules, each pairing match sets or a pattern with the steps applied to them.
 */
public abstract class RuleTable extends AppLog {

    /**
     * Filled once in the static initializer and never reassigned.
     */
    public static final List rules;

    static {
        // The array size must equal the number of entries written below; an unfilled slot would
        // put a null rule in the list.
        Rule[] entries = new Rule[19];
        // Every rule except entry 12 starts its steps with LeadingStep.INSTANCE.
        entries[0] = new Rule(Matchers.onePositionSet, new RuleStep[]{
                LeadingStep.INSTANCE,
                new PositionStep(1, 0)
        });
        // This rule and entries 12 and 16 pass an extra object after the steps.
        entries[1] = new Rule(Matchers.twoPositionSet, new RuleStep[]{
                LeadingStep.INSTANCE,
                new PositionStep(2, 0)
        }, NotificationChannel.INSTANCE);
        entries[2] = new Rule(Matchers.markedTwoPositionSet, new RuleStep[]{
                LeadingStep.INSTANCE,
                MarkerStep.INSTANCE,
                new PositionStep(2, 0),
                TrailingStep.INSTANCE
        });
        entries[3] = new Rule(Matchers.markedThreePositionSet, new RuleStep[]{
                LeadingStep.INSTANCE,
                MarkerStep.INSTANCE,
                new PositionStep(3, 0),
                TrailingStep.INSTANCE
        });
        // Same steps as entry 2 except PositionStep takes 1 instead of 0 as its second argument.
        entries[4] = new Rule(Matchers.markedOffsetSet, new RuleStep[]{
                LeadingStep.INSTANCE,
                MarkerStep.INSTANCE,
                new PositionStep(2, 1),
                TrailingStep.INSTANCE
        });
        entries[5] = new Rule(Matchers.leadingOnlySet, new RuleStep[]{
                LeadingStep.INSTANCE,
        });
        entries[6] = new Rule(Matchers.closingSet, new RuleStep[]{
                LeadingStep.INSTANCE,
                SppConnectionManager.INSTANCE,
                MarkerStep.INSTANCE,
                ClosingStep.INSTANCE
        });
        // Entries 7 and 8 use identical steps on different match sets, as do entries 10 and 11.
        entries[7] = new Rule(Matchers.joinSet, new RuleStep[]{
                LeadingStep.INSTANCE,
                JoinStep.INSTANCE,
        });
        entries[8] = new Rule(Matchers.secondJoinSet, new RuleStep[]{
                LeadingStep.INSTANCE,
                JoinStep.INSTANCE,
        });
        entries[9] = new Rule(Matchers.joinClosingSet, new RuleStep[]{
                LeadingStep.INSTANCE,
                JoinStep.INSTANCE,
                ClosingStep.INSTANCE,
        });
        entries[10] = new Rule(Matchers.serviceSet, new RuleStep[]{
                LeadingStep.INSTANCE,
                SppConnectionManager.INSTANCE,
                MarkerStep.INSTANCE,
        });
        entries[11] = new Rule(Matchers.secondServiceSet, new RuleStep[]{
                LeadingStep.INSTANCE,
                SppConnectionManager.INSTANCE,
                MarkerStep.INSTANCE,
        });
        // The only rule that does not begin with LeadingStep.
        entries[12] = new Rule(Matchers.previewSet, new RuleStep[]{
                PreviewRepository.INSTANCE,
        }, SoloCondition.INSTANCE);
        entries[13] = new Rule(Matchers.extraSet, new RuleStep[]{
                LeadingStep.INSTANCE,
                ExtraStep.INSTANCE,
                SppConnectionManager.INSTANCE,
                MarkerStep.INSTANCE
        });
        // The cast to Collection selects the constructor that takes several match sets rather than
        // one.
        entries[14] = new Rule((Collection) Matchers.serviceCollection, new RuleStep[]{
                LeadingStep.INSTANCE,
                SppConnectionManager.INSTANCE,
                MarkerStep.INSTANCE
        });
        entries[15] = new Rule((Collection) Matchers.joinCollection, new RuleStep[]{
                LeadingStep.INSTANCE,
                JoinStep.INSTANCE,
        });
        // Joins two single match sets into a list so they share one rule with PairCondition.
        entries[16] = new Rule(kotlin.collections.CollectionsKt.listOf(new MatchSet[]{Matchers.firstPairSet, Matchers.secondPairSet}), new RuleStep[]{
                LeadingStep.INSTANCE,
        }, PairCondition.INSTANCE);
        entries[17] = new Rule((Collection) Matchers.alternateCollection, new RuleStep[]{
                LeadingStep.INSTANCE,
                AlternateStep.INSTANCE,
                SppConnectionManager.INSTANCE,
                MarkerStep.INSTANCE
        });
        RegexPattern pattern = Matchers.pattern;
        RuleStep[] patternSteps = {
                LeadingStep.INSTANCE,
                JoinStep.INSTANCE
        };
        RegexCondition condition = RegexCondition.INSTANCE;
        // Fails fast, naming "regex", if the shared pattern is null.
        Intrinsics.checkNotNullParameter(pattern, "regex");
        // The five-argument constructor takes the pattern with null in place of match sets;
        // copying all 2 steps gives the rule its own array.
        entries[18] = new Rule(null, pattern, null, condition, Arrays.copyOf(patternSteps, 2));
        // Wraps the array in order, so index 18 (the regex rule) comes last.
        rules = kotlin.collections.CollectionsKt.listOf(entries);
    }
}
