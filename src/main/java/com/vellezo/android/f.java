package com.vellezo.android;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class f {
	private static f mostCurrent = new f();
	
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
	
	
	public Common __c = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public geral _geral = null;
	public starter _starter = null;
	public firebasemessaging _firebasemessaging = null;
	public proverbios _proverbios = null;
	public temas _temas = null;
	public httputils2service _httputils2service = null;
	public static String  _process_globals() throws Exception{
		return "";
	}
	// Returns a string made of n spaces.
	public static String  _spaces(BA _ba,int _n) throws Exception{
		String _st = "";
		int _i = 0;
		_st = "";
		{
			final int step2 = 1;
			final int limit2 = _n;
			_i = (int)(1) ;
			for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
			_st = _st+" ";
			}
		};
		return _st;
	}
	// Right-aligns st in a field of n characters, keeping its last n characters.
	public static String  _padleft(BA _ba,String _st,int _n) throws Exception{
		_st = _spaces(_ba,_n)+_st;
		// Keeps the last n characters. For example, padleft("42", 5) builds "     42" (7 chars),
		// and substring(2) gives "   42". A longer st is cut from the left, and a negative n
		// throws.
		_st = _st.substring((int) (_st.length()-_n));
		return _st;
	}
	// Left-aligns st in a field of n characters, keeping its first n characters.
	public static String  _padright(BA _ba,String _st,int _n) throws Exception{
		String _st1 = "";
		_st1 = "";
		_st1 = _st+_spaces(_ba,_n);
		// Keeps the first n characters. For example, padright("abc", 5) gives "abc  ", and
		// padright("abcdef", 3) gives "abc". A negative n throws.
		_st1 = _st1.substring((int) (0),(int) (_n));
		return _st1;
	}
	// Counts how often the single character c occurs in st.
	public static int  _countchar(BA _ba,String _c,String _st) throws Exception{
		int _count = 0;
		int _i = 0;
		_count = (int) (0);
		_i = 0;
		{
			final int step2 = 1;
			final int limit2 = (int) (_st.length()-1);
			_i = (int)(0) ;
			for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
			// Compares one-character slices, so a c longer than one character never matches. An
			// empty st gives 0.
			if ((_st.substring((int) (_i),(int) (_i+1))).equals(_c)) { 
				_count = (int) (_count+1);};
			}
		};
		return _count;
	}
}
