/*
 * Carries a nullable, reassignable SportsEvent list and a nullable, reassignable subject id.
 */
package com.hz.constantdelight.bean.response

data class JuniorExamResp(var sportsEvents: ArrayList<SportsEvent>?, var subjectId:Long?)
