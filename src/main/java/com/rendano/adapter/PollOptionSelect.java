package com.rendano.adapter;

/**
 * Told which poll option was tapped; the position is 0-based.
 */
public interface PollOptionSelect {
    void OnPollOptionSelected(String answer, int answerSelectedPosition);
}
